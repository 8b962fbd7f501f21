/*
 * Every override answers no: isAvailable, showInView and showInGroup return false without touching
 * the activity, view or group, and getAdViewId returns 0, so this network never adds or shows an
 * ad itself.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the LeadBolt network, whose SDK the app does not have: never available, it shows
 * nothing and its ad view id is 0.
 */
public final class LeadBoltAdNetwork extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean showInView(Activity activity, View adView) {
        return false;
    }

    @Override
    protected final int getAdViewId() {
        return 0;
    }

    @Override
    public final boolean showInGroup(Activity activity, ViewGroup groupForAds, AdSizeType adSize) {
        return false;
    }
}
