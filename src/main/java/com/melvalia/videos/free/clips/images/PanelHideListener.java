package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;
  
  PanelHideListener(SlidingPanel panel)
  {
    this.panel = panel;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // GONE, so the panel stops taking layout space once the hide animation finishes.
    this.panel.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
