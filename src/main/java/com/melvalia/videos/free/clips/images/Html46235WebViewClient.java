/*
 * Drives Html46235's load indicator from its WebView: onPageStarted sets the activity's
 * showProgressOnMenu field to true and calls showRefreshProgress, and onPageFinished sets it to
 * false and calls hideRefreshProgress.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside Html46235's WebView (WebViewClient's default) and shows the refresh spinner while
 * a page loads.
 */
final class Html46235WebViewClient extends WebViewClient {
    final Html46235 activity;

    Html46235WebViewClient(Html46235 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before showRefreshProgress runs, so the flag already reads true during that call.
        activity.showProgressOnMenu = true;
        activity.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgressOnMenu = false;
        activity.hideRefreshProgress();
    }
}
