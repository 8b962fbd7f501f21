/*
 * Routes Google Mobile Ads interstitial events to its InterstitialHelper. A successful load runs
 * the pending action. A failed load runs it, then clears it and reports failure. Closing clears
 * the action and the shared app context before notifying the owner.
 */
package com.melvalia.videos.free.clips.images;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
   final InterstitialHelper owner;

   InterstitialAdListener(InterstitialHelper owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdClosed() {
      this.owner.pendingAction = null;
      InterstitialHelperBase.appContext = null;
      this.owner.onAdClosed();
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
      this.owner.runPendingAction();
      this.owner.pendingAction = null;
      this.owner.onAdFailed();
   }

   @Override
   public final void onAdLoaded() {
      this.owner.runPendingAction();
   }
}
