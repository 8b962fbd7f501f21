/*
 * Single-method contract reporting whether the implementer is ready.
 */
package com.melvalia.videos.free.clips.images;

public interface Readiness
{
  public abstract boolean isReady();
}
