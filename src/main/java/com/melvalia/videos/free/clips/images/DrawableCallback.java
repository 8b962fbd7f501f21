/*
 * Receives a loaded drawable, which the icon loader posts to it through its handler.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
