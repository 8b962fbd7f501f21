/*
 * Drives Website385478's load indicator from its WebView: onPageStarted sets the activity's
 * showProgress field to true and calls showProgress(), and onPageFinished clears the field and
 * calls hideProgress().
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Website385478's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Website385478ViewClient extends WebViewClient {
    final Website385478 activity;

    Website385478ViewClient(Website385478 activity) {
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
