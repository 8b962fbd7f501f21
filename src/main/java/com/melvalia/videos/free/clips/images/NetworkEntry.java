package com.melvalia.videos.free.clips.images;

abstract class NetworkEntry
{
  final int networkId;
  final String networkName;
  
  public NetworkEntry(int paramInt, String paramString)
  {
    this.networkId = paramInt;
    this.networkName = paramString;
  }
  
  /**
   * Each subclass supplies its own helper; networkId and networkName are fixed at construction.
   */
  abstract InterstitialHelperBase createHelper();
}
