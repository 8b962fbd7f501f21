/*
 * Worker that drains the loader's pending request list. A request is served from the cache when
 * possible; otherwise its icon is loaded from the loader's TypedArray, cached, and posted for
 * delivery on the loader's handler. If the array was recycled or collected, it is reloaded from
 * the context's resources before use. Requests whose context is gone or whose position falls
 * outside the array are dropped without a callback.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadRunnable implements Runnable {
    final IconLoader loader;

    IconLoadRunnable(IconLoader iconLoader) {
        this.loader = iconLoader;
    }

    @Override
    public final void run() {
        // Synchronizing on this task means only one thread at a time drains the queue through this
        // runnable.
        synchronized (this) {
            while (this.loader.pendingRequests.size() > 0) {
                // Requests are taken from the front of the list, so they are served in the order
                // they were added, and the loop ends as soon as the list is empty.
                IconRequest request = (IconRequest) this.loader.pendingRequests.remove(0);
                if (request != null) {
                    // Both checks are needed because the two calls can disagree:
                    // LruDrawableCache.getDrawable also returns null when its context has been
                    // collected, even while the bitmap is still cached.
                    if (this.loader.cache.hasDrawable(request.position) && this.loader.cache.getDrawable(request.position) != null) {
                        this.loader.mainHandler.post(new DeliverCachedRunnable(this, request));
                    } else {
                        Context context = this.loader.contextRef != null ? (Context) this.loader.contextRef.get() : null;
                        TypedArray icons = this.loader.currentRef != null ? (TypedArray) this.loader.currentRef.get() : null;
                        if (icons == null && context != null) {
                            this.loader.reloadIcons(context.getResources());
                            if (this.loader.currentRef != null) {
                                icons = (TypedArray) this.loader.currentRef.get();
                            }
                        }
                        if (context != null && icons != null && request != null) {
                            // Example: with a 10-entry array, position 9 loads while positions 10
                            // and -1 are skipped. Positions of 16777215 or more are rejected
                            // whatever the array length.
                            if (request.position >= 0 && request.position < 16777215 && request.position < icons.length()) {
                                try {
                                    // A NotFoundException from getDrawable is caught without a
                                    // log, so that request gets no callback and nothing is cached.
                                    Drawable newDrawable = icons.getDrawable(request.position);
                                    if (newDrawable != null) {
                                        this.loader.cache.putDrawable(request.position, newDrawable);
                                        this.loader.mainHandler.post(new DeliverDrawableRunnable(this, request, newDrawable));
                                    }
                                } catch (Resources.NotFoundException e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
