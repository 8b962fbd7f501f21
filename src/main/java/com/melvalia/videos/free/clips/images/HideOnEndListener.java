package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnEndListener
  implements Animation.AnimationListener
{
  final int hiddenVisibility;
  /**
   * Held weakly so a pending animation does not keep the view alive; a collected view is skipped.
   */
  final WeakReference viewRef;
  
  public HideOnEndListener(View paramView)
  {
    this.viewRef = new WeakReference(paramView);
    // GONE, so the view leaves the layout rather than just turning invisible.
    this.hiddenVisibility = View.GONE;
  }
  
  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    View localView = (View)this.viewRef.get();
    if (localView != null) {
      localView.setVisibility(this.hiddenVisibility);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation paramAnimation) {}
}
