package com.melvalia.videos.free.clips.images;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ActivityRanker
  implements ActivityRanking
{
  private final Map activitiesByPackage;
  final ActivityRegistry activityRegistry;
  
  ActivityRanker(ActivityRegistry activityRegistry)
  {
    this.activityRegistry = activityRegistry;
    this.activitiesByPackage = new HashMap();
  }
  
  /**
   * Scores the activities from the usage history, then sorts them in place.
   */
  @Override
  public final void rank(List activities, List history)
  {
    this.activitiesByPackage.clear();
    for (int i = 0, j = activities.size(); i < j; i++)
    {
      RankedActivity activity = (RankedActivity)activities.get(i);
      activity.score = 0.0F;
      // Keyed by package name, so entries sharing a package collapse to the last one; the rest
      // keep 0.
      this.activitiesByPackage.put(activity.info.activityInfo.packageName, activity);
    }
    // walk from the most recent usage back, each older one weighing less
    float factor = 1.0F;
    for (int i = history.size() - 1;; i--)
    {
      if (i < 0)
      {
        Collections.sort(activities);
        return;
      }
      ActivityUsage usage = (ActivityUsage)history.get(i);
      RankedActivity activity = (RankedActivity)this.activitiesByPackage.get(usage.record.getPackageName());
      if (activity != null)
      {
        activity.score += usage.weight * factor;
        // factor shrinks only on a match, so the third matched usage counts weight × 0.9025.
        factor *= 0.95F;
      }
    }
  }
}
