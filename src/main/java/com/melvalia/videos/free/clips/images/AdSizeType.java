/*
 * Its one constant is what callers pass on through showInGroup; AdNetworkOne always asks for
 * AdSize.BANNER whatever it gets.
 */
package com.melvalia.videos.free.clips.images;

/**
 * Banner size asked of a network; NONE leaves it at the network's default.
 */
public enum AdSizeType
{
  NONE;
}
