/*
 * Drives Html46242's load indicator from its WebView: onPageStarted sets the activity's
 * showProgressOnMenu field to true and calls showProgress, and onPageFinished sets it to false and
 * calls hideProgress.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46242's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46242WebViewClient extends WebViewClient {
    final Html46242 activity;

    Html46242WebViewClient(Html46242 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgressOnMenu = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cleared before hideProgress runs, so the flag already reads false during that call.
        activity.showProgressOnMenu = false;
        activity.hideProgress();
    }
}
