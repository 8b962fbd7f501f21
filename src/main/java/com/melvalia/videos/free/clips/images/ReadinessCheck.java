package com.melvalia.videos.free.clips.images;

final class ReadinessCheck
  implements VisibilityCheck
{
  final ShareActionProvider provider;
  
  private ReadinessCheck(ShareActionProvider provider)
  {
    this.provider = provider;
  }
  
  ReadinessCheck(ShareActionProvider provider, byte paramByte)
  {
    this(provider);
  }
  
  @Override
  public final boolean hasVisibleAction()
  {
    // A null readiness counts as no visible action instead of throwing.
    return this.provider.readiness != null && this.provider.readiness.isReady();
  }
}
