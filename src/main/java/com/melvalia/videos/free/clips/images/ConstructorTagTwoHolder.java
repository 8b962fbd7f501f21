/*
 * Holds a shared ConstructorTagTwo, created once when this class is initialized.
 */
package com.melvalia.videos.free.clips.images;

final class ConstructorTagTwoHolder {
    public static final ConstructorTagTwo TAG = new ConstructorTagTwo((byte) 0);
}
