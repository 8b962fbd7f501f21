/*
 * Callback that puts a loaded drawable into an ImageView only if the view still carries this
 * position as an Integer tag. A view that has since been given another position therefore ignores
 * the stale result.
 */
package com.melvalia.videos.free.clips.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
    private final int mPosition;
    private final SoftReference imageViewRef;

    public ImageViewTarget(ImageView imageView, int position) {
        this.imageViewRef = new SoftReference(imageView);
        this.mPosition = position;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView imageView = (ImageView) this.imageViewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag != null && (tag instanceof Integer) && ((Integer) tag).intValue() == this.mPosition) {
                // Clearing the tag makes a second delivery for the same position be ignored. The
                // view is held through a SoftReference, so under memory pressure it may be cleared
                // and the drawable dropped.
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
