/*
 * Animation listener that hides a view with GONE once the animation ends, holding the view through
 * a WeakReference so the listener does not keep it alive; if the view was already collected, the
 * end callback does nothing.
 */
package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnEndListener
  implements Animation.AnimationListener
{
  final int hiddenVisibility;
  final WeakReference viewRef;
  
  public HideOnEndListener(View view)
  {
    this.viewRef = new WeakReference(view);
    // GONE, so the view leaves the layout rather than just turning invisible.
    this.hiddenVisibility = View.GONE;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    View view = (View)this.viewRef.get();
    if (view != null) {
      view.setVisibility(this.hiddenVisibility);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
