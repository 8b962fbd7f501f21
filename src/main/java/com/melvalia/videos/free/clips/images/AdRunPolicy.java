/*
 * Five constants with no fields or methods; callers choose among them by identity.
 */
package com.melvalia.videos.free.clips.images;

public enum AdRunPolicy
{
  RUN_BEFORE_SHOWING,  RUN_AFTER_SHOWING,  RUN_ON_CLOSED,  RUN_ON_CLOSED_OR_FAILED,  HANDLED_BY_SUBCLASS;
}
