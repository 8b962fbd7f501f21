/*
 * Visibility check that reports an action visible only when the provider has a readiness object
 * and it reports ready; a null readiness gives false.
 */
package com.melvalia.videos.free.clips.images;

final class ReadinessCheck
  implements VisibilityCheck
{
  final ShareActionProvider provider;
  
  ReadinessCheck(ShareActionProvider provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final boolean hasVisibleAction()
  {
    return this.provider.readiness != null && this.provider.readiness.isReady();
  }
}
