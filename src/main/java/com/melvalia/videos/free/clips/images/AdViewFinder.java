/*
 * Wraps View.findViewById, which searches the view and all its descendants, so that a null view
 * gives null.
 */
package com.melvalia.videos.free.clips.images;

import android.view.View;

final class AdViewFinder
{
  /**
   * The view with the given id in view's tree, or null when view is null or holds none.
   */
  static View find(View view, int id)
  {
    return view == null ? null : view.findViewById(id);
  }
}
