package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an animation later without keeping the view alive.
 */
final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference viewRef;

    public AnimationStarter(View view, Animation animation2) {
        this.viewRef = new WeakReference(view);
        this.animation = animation2;
    }

    @Override
    public final void run() {
        View localView = (View) this.viewRef.get();
        Animation localAnimation = this.animation;
        // Skipped when the view was collected or is GONE.
        if (localView != null && localAnimation != null && localView.getVisibility() != View.GONE) {
            localView.startAnimation(localAnimation);
        }
    }
}
