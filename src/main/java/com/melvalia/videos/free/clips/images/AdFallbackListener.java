/*
 * The callback the manager of the fallback chain gives each network; AdNetworkOne calls it from
 * its banner's load callbacks.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;

/**
 * Told by a network whether its ad came: a shown ad restarts the fallback chain, a failed one
 * asks for the next network in it.
 */
public interface AdFallbackListener
{
  void resetFallbackIndex();

  void loadNextFallbackNetwork(Activity activity, View view);
}
