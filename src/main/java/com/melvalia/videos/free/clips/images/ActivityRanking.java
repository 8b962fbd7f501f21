/*
 * The strategy ActivityRegistry uses to sort its targets; rank returns nothing, so it reorders the
 * given list in place.
 */
package com.melvalia.videos.free.clips.images;

import java.util.List;

public interface ActivityRanking
{
  /**
   * Orders the RankedActivity list by the ActivityUsage history.
   */
  void rank(List activities, List history);
}
