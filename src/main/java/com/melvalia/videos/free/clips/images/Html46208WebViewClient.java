/*
 * Passes the page-load events of one Html46208 screen's WebView to that screen's
 * menuProgressVisible flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46208's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46208WebViewClient extends WebViewClient {
    /**
     * The screen whose flag and spinner this client drives, fixed at construction.
     */
    final Html46208 activity;

    Html46208WebViewClient(Html46208 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag changes before the spinner call in both events, so the call sees the new state.
        activity.menuProgressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.menuProgressVisible = false;
        activity.hideProgress();
    }
}
