/*
 * Passes the page-load events of one Html46207 screen's WebView to that screen's
 * menuProgressVisible flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46207's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46207WebViewClient extends WebViewClient {
    /**
     * The screen this client drives, fixed at construction.
     */
    final Html46207 activity;

    Html46207WebViewClient(Html46207 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // menuProgressVisible is set before showProgress and cleared before hideProgress, so it is
        // already current when either call runs.
        activity.menuProgressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.menuProgressVisible = false;
        activity.hideProgress();
    }
}
