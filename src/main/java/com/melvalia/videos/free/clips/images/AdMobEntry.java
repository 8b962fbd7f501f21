/*
 * Network entry whose helper is an InterstitialHelper built with a fixed ad unit string; id and
 * name go to NetworkEntry.
 */
package com.melvalia.videos.free.clips.images;

final class AdMobEntry
  extends NetworkEntry
{
  AdMobEntry(int networkId, String networkName)
  {
    super(networkId, networkName);
  }
  
  @Override
  final InterstitialHelperBase createHelper()
  {
    return new InterstitialHelper("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
  }
}
