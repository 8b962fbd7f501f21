/*
 * Passes the page-load events of one Html46205 screen's WebView to that screen's progressPending
 * flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46205's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46205WebViewClient extends WebViewClient {
    /**
     * The screen this client drives, fixed at construction.
     */
    final Html46205 activity;

    Html46205WebViewClient(Html46205 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before showProgress and cleared before hideProgress, so it is already
        // current when either call runs.
        activity.progressPending = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressPending = false;
        activity.hideProgress();
    }
}
