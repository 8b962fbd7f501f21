/*
 * Task posted to the loader's handler that passes a freshly loaded drawable to the request's
 * callback. The drawable is captured at construction, so delivery does not depend on the cache
 * still holding it.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;

final class DeliverDrawableRunnable implements Runnable {
    final Drawable drawable;
    final IconLoadRunnable task;
    final IconRequest request;

    DeliverDrawableRunnable(IconLoadRunnable iconLoadRunnable, IconRequest iconRequest, Drawable drawable) {
        this.task = iconLoadRunnable;
        this.request = iconRequest;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}
