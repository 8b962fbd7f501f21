/*
 * Drives Website385479's load indicator from its WebView: onPageStarted sets the activity's
 * progressVisible field to true and calls showProgress, and onPageFinished sets it to false and
 * calls hideProgress.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Website385479's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Website385479WebViewClient extends WebViewClient {
    final Website385479 activity;

    Website385479WebViewClient(Website385479 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before showProgress runs, so the flag already reads true during that call.
        activity.progressVisible = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressVisible = false;
        activity.hideProgress();
    }
}
