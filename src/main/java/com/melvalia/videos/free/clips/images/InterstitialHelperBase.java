/*
 * Subclasses implement loadAd; appContext is static, so one context serves every helper, while
 * each helper keeps its own pendingAction.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;

/**
 * An interstitial of one network, with the action that waits on it.
 */
abstract class InterstitialHelperBase {
   static Context appContext;
   Runnable pendingAction;

   abstract void loadAd();
}
