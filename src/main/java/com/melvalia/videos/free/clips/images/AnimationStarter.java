/*
 * Runnable that starts a stored animation on a view when it runs. It holds the view through a
 * WeakReference so that a pending task does not keep the view alive, and a null animation also
 * makes run do nothing.
 */
package com.melvalia.videos.free.clips.images;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference viewRef;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = (View) this.viewRef.get();
        // Skipped when the view was collected or is GONE.
        if (view != null && this.animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(this.animation);
        }
    }
}
