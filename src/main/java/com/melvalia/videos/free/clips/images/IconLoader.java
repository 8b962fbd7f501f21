/*
 * Shared state for background icon loading: a request queue, a drawable cache, a delivery handler,
 * and a weakly held context and TypedArray of icons taken from one array resource.
 * IconLoadRunnable reads these fields directly from its own thread. The TypedArray is obtained at
 * construction and again whenever reloadIcons runs.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final DrawableCache cache;
    WeakReference<Context> contextRef = null;
    Thread loaderThread;
    final IconLoadRunnable loaderTask;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the loader, so
     * delivery runnables run on that thread. Constructing it on a thread without a Looper throws.
     */
    final Handler mainHandler = new Handler();
    final ArrayList pendingRequests;
    WeakReference<TypedArray> currentRef = null;
    private int iconResId = 0;

    IconLoader(DrawableCache cache, Context context) {
        this.loaderTask = new IconLoadRunnable(this);
        // The worker thread wraps loaderTask. Requests must already be in pendingRequests when it
        // runs, because run returns as soon as the list is empty.
        this.loaderThread = new Thread(this.loaderTask);
        this.cache = cache;
        this.pendingRequests = new ArrayList();
        this.iconResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<>(context);
        Resources res = context.getResources();
        if (res != null) {
            this.currentRef = new WeakReference<>(res.obtainTypedArray(this.iconResId));
        }
    }

    /**
     * Recycles the old array before obtaining a new one from res. With a null res, the loader is
     * left with no array until a later reload.
     */
    public final void reloadIcons(Resources res) {
        recycleIcons();
        if (res != null) {
            this.currentRef = new WeakReference<>(res.obtainTypedArray(this.iconResId));
        }
    }

    public final void recycleIcons() {
        if (this.currentRef != null) {
            TypedArray oldIcons = (TypedArray) this.currentRef.get();
            if (oldIcons != null) {
                oldIcons.recycle();
            }
            // A recycled array is neither recycled again nor read: the next request reloads it.
            this.currentRef = null;
        }
    }
}
