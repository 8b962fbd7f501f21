package com.melvalia.videos.free.clips.images;

/**
 * Root of the app's ad listener types; it declares no members.
 */
public interface BaseAdListener
{
}
