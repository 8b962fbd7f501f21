/*
 * Static impression and click counters, with isEnabled always returning false.
 */
package com.melvalia.videos.free.clips.images;

public final class AdStats
{
  public static int impressionCount = 0;
  public static int clickCount = 0;
  
  public static boolean isEnabled()
  {
    return false;
  }
}
