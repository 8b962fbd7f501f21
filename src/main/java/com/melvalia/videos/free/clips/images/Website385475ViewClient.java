/*
 * Drives Website385475's load indicator from its WebView: onPageStarted sets the activity's
 * showProgress field to true and calls showProgress(), and onPageFinished clears the field and
 * calls hideProgress().
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Website385475's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Website385475ViewClient extends WebViewClient {
    final Website385475 activity;

    Website385475ViewClient(Website385475 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The field shares its name with the showProgress() method; this line writes the boolean
        // field and the next line calls the method.
        activity.showProgress = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgress = false;
        activity.hideProgress();
    }
}
