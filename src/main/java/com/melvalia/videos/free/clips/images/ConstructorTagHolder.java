/*
 * Holds a shared ConstructorTag, created once when this class is initialized.
 */
package com.melvalia.videos.free.clips.images;

final class ConstructorTagHolder {
    public static final ConstructorTag TAG = new ConstructorTag((byte) 0);
}
