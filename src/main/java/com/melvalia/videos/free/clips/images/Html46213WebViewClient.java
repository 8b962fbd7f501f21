/*
 * Passes the page-load events of one Html46213 screen's WebView to that screen's
 * progressOnMenuCreate flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46213's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46213WebViewClient extends WebViewClient {
    /**
     * The screen this client drives, fixed at construction.
     */
    final Html46213 activity;

    Html46213WebViewClient(Html46213 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // progressOnMenuCreate is set before showProgress and cleared before hideProgress, so it
        // is already current when either call runs.
        activity.progressOnMenuCreate = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressOnMenuCreate = false;
        activity.hideProgress();
    }
}
