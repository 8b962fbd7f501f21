/*
 * Passes the page-load events of one Html46221 screen's WebView to that screen's
 * showProgressOnMenu flag and spinner calls.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46221's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46221ViewClient extends WebViewClient {
    /**
     * The screen this client drives, fixed at construction.
     */
    final Html46221 activity;

    Html46221ViewClient(Html46221 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before showProgress and cleared before hideProgress, so it is already
        // current when either call runs.
        activity.showProgressOnMenu = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgressOnMenu = false;
        activity.hideProgress();
    }
}
