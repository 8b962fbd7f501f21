/*
 * Passes the page-load events of one Html46230 screen's WebView to that screen's
 * showProgressOnCreate flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46230's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46230WebViewClient extends WebViewClient {
    /**
     * The screen whose flag and spinner this client drives, fixed at construction.
     */
    final Html46230 activity;

    Html46230WebViewClient(Html46230 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag changes before the spinner call in both events, so the call sees the new state.
        activity.showProgressOnCreate = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgressOnCreate = false;
        activity.hideProgress();
    }
}
