/*
 * Task posted to the loader's handler that hands an icon already in the cache to the request's
 * callback. The cache is read again when the task runs, not when it was queued, so if the entry is
 * gone by then the callback is not called.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;

final class DeliverCachedRunnable implements Runnable {
    final IconLoadRunnable task;
    final IconRequest request;

    DeliverCachedRunnable(IconLoadRunnable iconLoadRunnable, IconRequest iconRequest) {
        this.task = iconLoadRunnable;
        this.request = iconRequest;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            Drawable drawable = this.task.loader.cache.getDrawable(this.request.position);
            if (drawable != null) {
                this.request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
