package com.melvalia.videos.free.clips.images;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
  implements MenuItem.OnMenuItemClickListener
{
  final ShareActionProvider provider;
  
  private ShareItemClickListener(ShareActionProvider paramShareActionProvider)
  {
    this.provider = paramShareActionProvider;
  }
  
  ShareItemClickListener(ShareActionProvider paramShareActionProvider, byte paramByte)
  {
    this(paramShareActionProvider);
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    // The registry is looked up on every click by context and history name.
    Intent localIntent = ActivityRegistry.get(this.provider.context, this.provider.historyName).chooseActivity(paramMenuItem.getItemId());
    // With no intent nothing starts, but the click is still reported as handled.
    if (localIntent != null) {
      this.provider.context.startActivity(localIntent);
    }
    return true;
  }
}
