package com.melvalia.videos.free.clips.images;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ActivityRanker
  implements ActivityRanking
{
  private final Map weightsByPackage;
  final ActivityRegistry activityRegistry;
  
  private ActivityRanker(ActivityRegistry paramActivityRegistry)
  {
    this.activityRegistry = paramActivityRegistry;
    this.weightsByPackage = new HashMap();
  }
  
  ActivityRanker(ActivityRegistry paramActivityRegistry, byte paramByte)
  {
    this(paramActivityRegistry);
  }
  
  /**
   * Scores paramList1 entries from the usage history in paramList2, then sorts paramList1 in
   * place.
   */
  @Override
  public final void rank(List paramList1, List paramList2)
  {
    Map localMap = this.weightsByPackage;
    localMap.clear();
    for (int i = 0, j = paramList1.size(); i < j; i++)
    {
      RankedActivity localRankedActivity = (RankedActivity)paramList1.get(i);
      localRankedActivity.score = 0.0F;
      // Keyed by package name, so entries sharing a package collapse to the last one; the rest
      // keep 0.
      localMap.put(localRankedActivity.info.activityInfo.packageName, localRankedActivity);
    }
    // walk from the most recent usage back, each older one weighing less
    float f = 1.0F;
    for (int i = paramList2.size() - 1;; i--)
    {
      if (i < 0)
      {
        Collections.sort(paramList1);
        return;
      }
      ActivityUsage localActivityUsage = (ActivityUsage)paramList2.get(i);
      RankedActivity localRankedActivity = (RankedActivity)localMap.get(localActivityUsage.record.getPackageName());
      if (localRankedActivity != null)
      {
        localRankedActivity.score += localActivityUsage.weight * f;
        // f shrinks only on a match, so the third matched usage counts weight × 0.9025.
        f *= 0.95F;
      }
    }
  }
}
