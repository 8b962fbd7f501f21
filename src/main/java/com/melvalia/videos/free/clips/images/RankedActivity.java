/*
 * Pairs a ResolveInfo with a score that the caller sets, for sorting.
 */
package com.melvalia.videos.free.clips.images;

import android.content.pm.ResolveInfo;

/**
 * An activity that takes the share intent; the higher its score, the earlier it sorts.
 */
final class RankedActivity
  implements Comparable<RankedActivity>
{
  final ResolveInfo info;
  float score;

  RankedActivity(ResolveInfo info)
  {
    this.info = info;
  }

  @Override
  public final int compareTo(RankedActivity other)
  {
    // The arguments are reversed for descending order: scores 0.8 and 0.3 give the 0.8 entry a
    // negative result, so it comes first.
    return Float.compare(other.score, this.score);
  }
}
