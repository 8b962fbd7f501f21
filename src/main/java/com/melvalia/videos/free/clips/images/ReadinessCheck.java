package com.melvalia.videos.free.clips.images;

final class ReadinessCheck
  implements VisibilityCheck
{
  final ShareActionProvider provider;
  
  private ReadinessCheck(ShareActionProvider paramShareActionProvider)
  {
    this.provider = paramShareActionProvider;
  }
  
  ReadinessCheck(ShareActionProvider paramShareActionProvider, byte paramByte)
  {
    this(paramShareActionProvider);
  }
  
  @Override
  public final boolean hasVisibleAction()
  {
    boolean bool;
    // A null readiness counts as no visible action instead of throwing.
    if (this.provider.readiness != null) {
      bool = this.provider.readiness.isReady();
    } else {
      bool = false;
    }
    return bool;
  }
}
