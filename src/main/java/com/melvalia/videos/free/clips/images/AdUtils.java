/*
 * Final class with no members.
 */
package com.melvalia.videos.free.clips.images;

public final class AdUtils
{
}
