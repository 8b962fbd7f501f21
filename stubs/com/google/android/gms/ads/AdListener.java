/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served by Maven Central): the
 * listener the SDK calls back. Only the members this app calls or overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
