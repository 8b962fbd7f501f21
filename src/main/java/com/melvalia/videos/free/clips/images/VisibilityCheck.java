/*
 * A single yes-or-no query; ShareActionProvider returns its answer from hasSubMenu.
 */
package com.melvalia.videos.free.clips.images;

public interface VisibilityCheck
{
  /**
   * True when the action has something to offer.
   */
  boolean hasVisibleAction();
}
