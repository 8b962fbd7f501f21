/*
 * One pending icon load, holding the array position to fetch and the callback that receives the
 * result.
 */
package com.melvalia.videos.free.clips.images;

final class IconRequest {
    public DrawableCallback callback;
    final IconLoader loader;
    public int position;

    IconRequest(IconLoader loader) {
        this.loader = loader;
    }
}
