/*
 * Shows an AdMob banner. showInGroup adds a SlidingPanel with the id R.id.adPanel to the given
 * group, and showInView puts a new AdView into it and starts a load that finishes later. The
 * outcome goes to the fallback listener, which must be set beforehand. The resume, pause and
 * destroy hooks act on the latest AdView only, and do nothing once it is destroyed.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The AdMob banner: an AdView in a SlidingPanel that slides in when a banner loads and out when
 * none comes, after which the listener is asked for the next network.
 */
public final class AdNetworkOne extends AdNetwork {
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * The latest AdView; each showInView replaces it, and onDestroy sets it to null.
     */
    private AdView adView;

    @Override
    protected final boolean isAvailable() {
        return true;
    }

    @Override
    protected final int getAdViewId() {
        return R.id.adPanel;
    }

    @Override
    public final boolean showInGroup(Activity activity, ViewGroup groupForAds, AdSizeType adSize) {
        SlidingPanel panel = new SlidingPanel(activity);
        panel.setId(getAdViewId());
        groupForAds.addView(panel);
        return showInView(activity, panel);
    }

    @Override
    protected final boolean showInView(final Activity activity, View adView) {
        final SlidingPanel panel = (SlidingPanel) adView;
        // Drops any earlier AdView, so a reused panel holds one banner.
        panel.removeAllViews();
        this.adView = new AdView(activity);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId(AD_UNIT_ID);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                panel.slideIn();
                listener.resetFallbackIndex();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                panel.slideOut();
                // The panel's parent is the group it was added to in showInGroup, where the next
                // network can place its ad.
                listener.loadNextFallbackNetwork(activity, (View) panel.getParent());
            }
        });
        panel.addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        // True means a load was started, not that an ad came; the outcome arrives later through
        // the listener.
        return true;
    }

    @Override
    final void onResume(Activity activity) {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    final void onPause(Activity activity) {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    final void onDestroy(Activity activity) {
        if (adView != null) {
            adView.destroy();
            // Set to null so later hooks skip the destroyed view.
            adView = null;
        }
    }
}
