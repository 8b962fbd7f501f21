/*
 * The base type the ad managers work with: they ask isAvailable, show an ad through showInGroup or
 * showInView, and pass the screen's lifecycle to the four hooks.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network. A manager that picks it sets its listener and the flags; the lifecycle calls do
 * nothing unless the network has an ad view.
 */
public abstract class AdNetwork
{
  /**
   * AdNetworkOne's load callbacks call it directly, so it must be set before an ad is shown.
   */
  AdFallbackListener listener;
  boolean started = false;
  boolean isFallback = false;

  protected abstract boolean isAvailable();

  // Shows an ad in adView, a view of this network's getAdViewId().
  protected abstract boolean showInView(Activity activity, View adView);

  protected abstract int getAdViewId();

  // Adds this network's ad view to groupForAds and shows an ad in it.
  public abstract boolean showInGroup(Activity activity, ViewGroup groupForAds, AdSizeType adSize);

  /**
   * The hooks do nothing by default; a network overrides the ones it needs.
   */
  void onCreate(Activity activity) {}

  void onResume(Activity activity) {}

  void onPause(Activity activity) {}

  void onDestroy(Activity activity) {}
}
