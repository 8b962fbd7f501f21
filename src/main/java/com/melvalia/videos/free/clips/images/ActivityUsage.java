/*
 * One pick as stored: the chosen component and its weight, both fixed once built, which
 * ActivityRegistry writes out and reads back.
 */
package com.melvalia.videos.free.clips.images;

import android.content.ComponentName;

/**
 * One pick in the share history.
 */
final class ActivityUsage
{
  final ComponentName record;
  final float weight;

  ActivityUsage(ComponentName record, float weight)
  {
    this.record = record;
    this.weight = weight;
  }
}
