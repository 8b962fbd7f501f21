/*
 * Drives Website385480's load indicator from its WebView: onPageStarted sets the activity's
 * progressVisible field to true and calls showProgress, and onPageFinished sets it to false and
 * calls hideProgress.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Website385480's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Website385480WebViewClient extends WebViewClient {
    final Website385480 activity;

    Website385480WebViewClient(Website385480 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cleared before hideProgress runs, so the flag already reads false during that call.
        activity.progressVisible = false;
        activity.hideProgress();
    }
}
