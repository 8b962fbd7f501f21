package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;
  
  PanelHideListener(SlidingPanel paramSlidingPanel)
  {
    this.panel = paramSlidingPanel;
  }
  
  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // GONE, so the panel stops taking layout space once the hide animation finishes.
    this.panel.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation paramAnimation) {}
}
