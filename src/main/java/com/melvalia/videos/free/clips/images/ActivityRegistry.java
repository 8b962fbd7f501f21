/*
 * Keeps one cached registry per history name, whose constructor loads the saved picks. setIntent
 * lists the activities that handle an intent and ranks them. getActivity then reads them by ranked
 * index, and chooseActivity records a pick, rewrites the file, re-ranks and returns the intent
 * aimed at that target. chooseActivity returns null until setIntent has run. Only the cache lookup
 * is synchronized; the lists are not.
 */
package com.melvalia.videos.free.clips.images;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share targets of one history: the activities that take the intent, ranked by the picks
 * made before, which are kept in the app's private file of the history's name.
 */
final class ActivityRegistry
  implements Readiness
{
  /**
   * Lives for the whole process and is keyed by history name alone, so a later get with another
   * Context returns the first registry.
   */
  private static final Map<String, ActivityRegistry> registries = new HashMap<String, ActivityRegistry>();
  private final Context context;
  private final String historyName;
  private final List<RankedActivity> activities = new ArrayList<RankedActivity>();
  private final List<ActivityUsage> history = new ArrayList<ActivityUsage>();
  private final ActivityRanking ranking = new ActivityRanker(this);
  private Intent intent;

  ActivityRegistry(Context context, String historyName)
  {
    // The application context, so a registry held in the static map keeps no activity alive.
    this.context = context.getApplicationContext();
    this.historyName = historyName;
    readHistory();
  }

  static ActivityRegistry get(Context context, String historyName)
  {
    // Lookup and insert happen under one lock, so two threads asking for the same name share one
    // registry.
    synchronized (registries)
    {
      ActivityRegistry registry = registries.get(historyName);
      if (registry == null)
      {
        registry = new ActivityRegistry(context, historyName);
        registries.put(historyName, registry);
      }
      return registry;
    }
  }

  void setIntent(Intent intent)
  {
    this.intent = intent;
    // Cleared first so a repeated setIntent replaces the targets instead of adding to them; flags
    // 0 applies no extra match filter.
    activities.clear();
    for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
      activities.add(new RankedActivity(info));
    }
    // Ranked at once, so the indices getActivity and chooseActivity take follow rank order.
    ranking.rank(activities, history);
  }

  int getActivityCount()
  {
    return activities.size();
  }

  ResolveInfo getActivity(int index)
  {
    return activities.get(index).info;
  }

  @Override
  public boolean isReady()
  {
    // False before setIntent, and when no activity handles the intent.
    return !activities.isEmpty();
  }

  /**
   * The intent aimed at the target at index, whose pick is recorded; null when there is none.
   */
  Intent chooseActivity(int index)
  {
    if (intent == null || index < 0 || index >= activities.size()) {
      return null;
    }
    ActivityInfo info = activities.get(index).info.activityInfo;
    ComponentName component = new ComponentName(info.packageName, info.name);
    // Every pick adds a new entry of weight 1.0, so picking one target twice leaves two entries;
    // the history only grows.
    history.add(new ActivityUsage(component, 1.0F));
    // The whole file is rewritten on each pick; if the write fails, the pick is kept in memory
    // only.
    writeHistory();
    ranking.rank(activities, history);
    // A copy, so the stored intent gets no component and serves the next pick unchanged.
    return new Intent(intent).setComponent(component);
  }

  // One line a pick, oldest first: the component, a space and the weight.
  private void readHistory()
  {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(historyName), "UTF-8"));
      try {
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
          // The weight follows the last space: "com.example/.Main 1.0" splits into the component
          // "com.example/.Main" and the weight 1.0.
          int space = line.lastIndexOf(' ');
          // space > 0 skips lines with no space or a leading one, and unflattenFromString gives
          // null for text without a slash, so such lines are dropped.
          ComponentName component = space > 0 ? ComponentName.unflattenFromString(line.substring(0, space)) : null;
          if (component != null) {
            // A bad weight throws NumberFormatException, which ends the read but keeps the picks
            // already added.
            history.add(new ActivityUsage(component, Float.parseFloat(line.substring(space + 1))));
          }
        }
      } finally {
        reader.close();
      }
    } catch (IOException | NumberFormatException e) {
      // No history yet, or an unreadable one: start from what was read.
    }
  }

  private void writeHistory()
  {
    try {
      Writer writer = new OutputStreamWriter(context.openFileOutput(historyName, Context.MODE_PRIVATE), "UTF-8");
      try {
        for (ActivityUsage usage : history) {
          // Float's string form, such as 1.0, is what parseFloat reads back in readHistory.
          writer.write(usage.record.flattenToString() + " " + usage.weight + "\n");
        }
      } finally {
        writer.close();
      }
    } catch (IOException e) {
      // The pick still counts for this run.
    }
  }
}
