package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable getDrawable(int i);

    boolean hasDrawable(int i);

    void putDrawable(int i, Drawable drawable);
}
