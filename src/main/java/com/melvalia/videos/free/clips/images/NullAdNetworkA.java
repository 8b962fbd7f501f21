package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inert network: isAvailable and both show attempts always return false, and getAdViewId returns 0.
 */
public final class NullAdNetworkA
  extends AdNetwork
{
  @Override
  protected final boolean isAvailable()
  {
    return false;
  }
  
  @Override
  protected final boolean showInView(Activity activity, View adView)
  {
    return false;
  }
  
  @Override
  public final boolean showInGroup(Activity activity, ViewGroup groupForAds, AdSizeType adSize)
  {
    return false;
  }
  
  @Override
  protected final int getAdViewId()
  {
    return 0;
  }
}
