/*
 * Marker type whose instances can be made only from inside this package, through the byte
 * constructor.
 */
package com.melvalia.videos.free.clips.images;

public final class ConstructorTag {
    ConstructorTag(byte b) {
        this();
    }

    private ConstructorTag() {
    }
}
