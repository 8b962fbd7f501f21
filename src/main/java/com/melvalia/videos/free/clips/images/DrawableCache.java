/*
 * Cache of drawables keyed by an int position, which the icon loader checks before loading an icon
 * again.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable getDrawable(int resourceId);

    boolean hasDrawable(int resourceId);

    void putDrawable(int resourceId, Drawable drawable);
}
