package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inert network: canShow and both show attempts always return false, and getTimeout returns 0.
 */
public final class NullAdNetworkA
  extends AdNetwork
{
  @Override
  protected final boolean canShow()
  {
    return false;
  }
  
  @Override
  protected final boolean tryShow(Activity paramActivity, View paramView)
  {
    return false;
  }
  
  @Override
  public final boolean tryShowInGroup(Activity paramActivity, ViewGroup paramViewGroup, AdSizeType paramAdSizeType)
  {
    return false;
  }
  
  @Override
  protected final int getTimeout()
  {
    return 0;
  }
}
