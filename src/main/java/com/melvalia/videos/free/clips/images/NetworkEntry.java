/*
 * Base for network entries: keeps a fixed id and name, and each subclass supplies its own
 * interstitial helper through createHelper.
 */
package com.melvalia.videos.free.clips.images;

abstract class NetworkEntry
{
  final int networkId;
  final String networkName;
  
  public NetworkEntry(int networkId, String networkName)
  {
    this.networkId = networkId;
    this.networkName = networkName;
  }
  
  abstract InterstitialHelperBase createHelper();
}
