/*
 * Menu click listener that asks the ActivityRegistry for the provider's history to choose an
 * activity by the clicked item's id, then starts the returned intent from the provider's context.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
  implements MenuItem.OnMenuItemClickListener
{
  final ShareActionProvider provider;
  
  ShareItemClickListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    Intent intent = ActivityRegistry.get(this.provider.context, this.provider.historyName).chooseActivity(item.getItemId());
    // A null intent means no activity was chosen, so nothing starts; the click is still reported
    // as handled.
    if (intent != null) {
      this.provider.context.startActivity(intent);
    }
    return true;
  }
}
