/*
 * AdNetwork variant that does nothing: isAvailable, showInView and showInGroup all return false
 * and getAdViewId returns 0, so callers find no ad to show.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdNetworkTwo extends AdNetwork {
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
