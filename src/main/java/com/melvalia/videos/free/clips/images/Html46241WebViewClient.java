/*
 * Drives Html46241's load indicator from its WebView: onPageStarted sets the activity's
 * showProgressOnMenu field to true and calls showProgress, and onPageFinished sets it to false and
 * calls hideProgress.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46241's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46241WebViewClient extends WebViewClient {
    final Html46241 activity;

    Html46241WebViewClient(Html46241 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before showProgress runs, so the flag already reads true during that call.
        activity.showProgressOnMenu = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgressOnMenu = false;
        activity.hideProgress();
    }
}
