/*
 * Each loadAd builds a new InterstitialAd on the shared appContext, with this unit id and an
 * InterstitialAdListener bound to this helper, and then requests it. runPendingAction runs the
 * base class's pendingAction and then shows the ad if it has loaded. onAdClosed and onAdFailed
 * drop the ad reference.
 */
package com.melvalia.videos.free.clips.images;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob interstitial. Its pending action runs before a loaded ad shows, or alone when none
 * loads.
 */
final class InterstitialHelper extends InterstitialHelperBase {
   final AdRunPolicy runPolicy = AdRunPolicy.RUN_BEFORE_SHOWING;
   final String adUnitId;
   private InterstitialAd interstitialAd;

   InterstitialHelper(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   @Override
   final void loadAd() {
      interstitialAd = new InterstitialAd(appContext);
      interstitialAd.setAdUnitId(adUnitId);
      interstitialAd.setAdListener(new InterstitialAdListener(this));
      interstitialAd.loadAd(new AdRequest.Builder().build());
   }

   // The action runs first; a loaded ad shows after it, as runPolicy says.
   final void runPendingAction() {
      if (pendingAction != null) {
         pendingAction.run();
      }
      // Needs loadAd to have run since the last close or failure, because interstitialAd is read
      // here without a null check.
      if (runPolicy == AdRunPolicy.RUN_BEFORE_SHOWING && interstitialAd.isLoaded()) {
         interstitialAd.show();
      }
   }

   // A closed or failed ad is spent: the next launch loads a new one.
   final void onAdClosed() {
      interstitialAd = null;
   }

   final void onAdFailed() {
      interstitialAd = null;
   }
}
