/*
 * Drawable cache backed by a Picasso LruCache of bitmaps, keyed by the decimal string of the int
 * id. Drawables are stored as bitmaps and rebuilt as new BitmapDrawables on each read, using the
 * resources of a weakly held context.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache;
    private WeakReference contextRef = null;

    public LruDrawableCache(Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    /**
     * Each call wraps the cached bitmap in a fresh BitmapDrawable, so callers never share drawable
     * state such as bounds. It returns null when the entry is missing or the context has been
     * collected.
     */
    @Override
    public final Drawable getDrawable(int resourceId) {
        Bitmap bitmap = this.lruCache.get(Integer.toString(resourceId));
        Context context;
        Resources resources = null;
        if (this.contextRef != null && (context = (Context) this.contextRef.get()) != null) {
            resources = context.getResources();
        }
        if (bitmap == null || resources == null) {
            return null;
        }
        return new BitmapDrawable(resources, bitmap);
    }

    @Override
    public final void putDrawable(int resourceId, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are rendered into a new ARGB_8888 bitmap at their intrinsic
            // size. A size of 0 or less, such as the -1 a plain color drawable reports, becomes 1,
            // giving a 1x1 bitmap.
            int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // setBounds changes the drawable that was passed in, so the caller's drawable keeps
            // these bounds afterwards.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            this.lruCache.set(Integer.toString(resourceId), bitmap);
        }
    }

    /**
     * Reports presence by the bitmap alone, unlike getDrawable, which also needs a live context.
     */
    @Override
    public final boolean hasDrawable(int resourceId) {
        String key = Integer.toString(resourceId);
        return this.lruCache.get(key) != null;
    }
}
