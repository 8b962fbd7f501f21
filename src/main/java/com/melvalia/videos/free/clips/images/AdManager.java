package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;

import java.util.Random;

/**
 * Rotates between networks held in static fields, so all instances share one selection state and
 * one fallback position.
 */
public final class AdManager
  implements AdFallbackListener
{
  private static AdNetworkOne adMobNetwork = null;
  private static NoOpAdNetwork facebookNetwork = null;
  private static NoOpAdNetwork millennialMediaNetwork = null;
  private static NoOpAdNetwork mobPartnerNetwork = null;
  private static NoOpAdNetwork adZerkNetwork = null;
  private static NoOpAdNetwork javascriptAdNetwork = null;
  private static LeadBoltAdNetwork leadBoltNetwork = null;
  private static NoOpAdNetwork adIQuityNetwork = null;
  private static NoOpAdNetworkFour amazonNetwork = null;
  private static NullAdNetworkA nullAdNetworkA = null;
  private static NoOpAdNetworkFive appLovinNetwork = null;
  private static NullAdNetworkB nullAdNetworkB = null;
  private static NoOpAdNetworkThree airpushNetwork = null;
  private static NoOpAdNetworkTwo airpush360Network = null;
  private static NullAdNetworkC nullAdNetworkC = null;
  /**
   * Position in the fallback chain; 0 means a fresh pick, and higher values are slots already
   * tried.
   */
  private static int currentFallbackIndex = 0;
  /**
   * When true, adMobNetwork is left out of picking, fallback and the enabled count; resetCutOffs
   * clears it.
   */
  private static boolean adsRemoved = false;
  private static final boolean leadBoltEnabled = false;
  private static final boolean networksEnabled = true;
  /**
   * -1 marks a share not yet computed; pickNetwork replaces it when the enabled shares do not
   * total 100.
   */
  private static int adMobPercentage = -1;
  private static int facebookPercentage = -1;
  private static int millennialMediaPercentage = -1;
  private static int mobPartnerPercentage = -1;
  private static int adZerkPercentage = -1;
  private static int javascriptAdPercentage = -1;
  private static int staticAdPercentage = -1;
  private static int leadBoltPercentage = -1;
  private static int adIQuityPercentage = -1;
  private static int amazonPercentage = -1;
  private static int samsungAdHubPercentage = -1;
  private static int appLovinPercentage = -1;
  private static int startAppPercentage = -1;
  private static int airpushPercentage = -1;
  private static int airpush360Percentage = -1;
  /**
   * A -1 cut-off never matches, because the draw is 0 to 99, so a network without a computed
   * cut-off cannot be picked.
   */
  private static int adMobCutOff = -1;
  private static int facebookCutOff = -1;
  private static int millennialMediaCutOff = -1;
  private static int mobPartnerCutOff = -1;
  private static int adZerkCutOff = -1;
  private static int javascriptAdCutOff = -1;
  private static int leadBoltCutOff = -1;
  private static int adIQuityCutOff = -1;
  private static int amazonCutOff = -1;
  private static int samsungAdHubCutOff = -1;
  private static int appLovinCutOff = -1;
  private static int startAppCutOff = -1;
  private static int airpushCutOff = -1;
  private static int airpush360CutOff = -1;
  private static int staticAdCutOff = -1;
  private static boolean percentagesInitialized = false;
  /**
   * Evaluated once at class load while adsRemoved is false, so the count is 1 and this is 9. Later
   * changes to adsRemoved do not move it.
   */
  private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
  
  /**
   * Forwards onCreate to each network created so far, in a fixed order; a network created later
   * misses this call.
   */
  static void onCreateAll(Activity paramActivity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onCreate(paramActivity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onCreate(paramActivity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onCreate(paramActivity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onCreate(paramActivity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onCreate(paramActivity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onCreate(paramActivity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onCreate(paramActivity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onCreate(paramActivity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onCreate(paramActivity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onCreate(paramActivity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onCreate(paramActivity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onCreate(paramActivity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onCreate(paramActivity);
    }
    if (airpush360Network != null) {
      airpush360Network.onCreate(paramActivity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onCreate(paramActivity);
    }
  }
  
  /**
   * Only when ads were removed are the cut-offs and percentagesInitialized cleared, so pickNetwork
   * recomputes them. The percentages keep their values, and adsRemoved ends false either way.
   */
  static void resetCutOffs()
  {
    if (adsRemoved)
    {
      percentagesInitialized = false;
      adMobCutOff = -1;
      facebookCutOff = -1;
      millennialMediaCutOff = -1;
      mobPartnerCutOff = -1;
      adZerkCutOff = -1;
      javascriptAdCutOff = -1;
      leadBoltCutOff = -1;
      adIQuityCutOff = -1;
      amazonCutOff = -1;
      samsungAdHubCutOff = -1;
      appLovinCutOff = -1;
      startAppCutOff = -1;
      airpushCutOff = -1;
      airpush360CutOff = -1;
      staticAdCutOff = -1;
    }
    adsRemoved = false;
  }
  
  /**
   * Same forwarding and null skipping as onCreateAll, for onResume.
   */
  static void onResumeAll(Activity paramActivity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onResume(paramActivity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onResume(paramActivity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onResume(paramActivity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onResume(paramActivity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onResume(paramActivity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onResume(paramActivity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onResume(paramActivity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onResume(paramActivity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onResume(paramActivity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onResume(paramActivity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onResume(paramActivity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onResume(paramActivity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onResume(paramActivity);
    }
    if (airpush360Network != null) {
      airpush360Network.onResume(paramActivity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onResume(paramActivity);
    }
  }
  
  /**
   * Same for onDestroy. The networks stay in their fields afterwards, so the getters return these
   * instances again.
   */
  static void onDestroyAll(Activity paramActivity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onDestroy(paramActivity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onDestroy(paramActivity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onDestroy(paramActivity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onDestroy(paramActivity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onDestroy(paramActivity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onDestroy(paramActivity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onDestroy(paramActivity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onDestroy(paramActivity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onDestroy(paramActivity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onDestroy(paramActivity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onDestroy(paramActivity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onDestroy(paramActivity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onDestroy(paramActivity);
    }
    if (airpush360Network != null) {
      airpush360Network.onDestroy(paramActivity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onDestroy(paramActivity);
    }
  }
  
  static void checkNetworksA()
  {
    if (adMobNetwork != null) {
      AdNetworkOne localAdNetworkOne = adMobNetwork;
    }
    if (facebookNetwork != null) {
      NoOpAdNetwork localFacebookAdNetwork = facebookNetwork;
    }
    if (millennialMediaNetwork != null) {
      NoOpAdNetwork localMillennialMediaAdNetwork = millennialMediaNetwork;
    }
    if (mobPartnerNetwork != null) {
      NoOpAdNetwork localMobPartnerAdNetwork = mobPartnerNetwork;
    }
    if (adZerkNetwork != null) {
      NoOpAdNetwork localAdZerkAdNetwork = adZerkNetwork;
    }
    if (javascriptAdNetwork != null) {
      NoOpAdNetwork localJavascriptAdNetwork = javascriptAdNetwork;
    }
    if (leadBoltNetwork != null) {
      LeadBoltAdNetwork localLeadBoltAdNetwork = leadBoltNetwork;
    }
    if (adIQuityNetwork != null) {
      NoOpAdNetwork localAdIQuityAdNetwork = adIQuityNetwork;
    }
    if (amazonNetwork != null) {
      NoOpAdNetworkFour localAmazonAdNetwork = amazonNetwork;
    }
    if (nullAdNetworkA != null) {
      NullAdNetworkA localNullAdNetworkA = nullAdNetworkA;
    }
    if (appLovinNetwork != null) {
      NoOpAdNetworkFive localAppLovinAdNetwork = appLovinNetwork;
    }
    if (nullAdNetworkB != null) {
      NullAdNetworkB localNullAdNetworkB = nullAdNetworkB;
    }
    if (airpushNetwork != null) {
      NoOpAdNetworkThree localAirpushAdNetwork = airpushNetwork;
    }
    if (airpush360Network != null) {
      NoOpAdNetworkTwo localAirpush360AdNetwork = airpush360Network;
    }
    if (nullAdNetworkC != null) {
      NullAdNetworkC localNullAdNetworkC = nullAdNetworkC;
    }
  }
  
  static void checkNetworksB()
  {
    if (adMobNetwork != null) {
      AdNetworkOne localAdNetworkOne = adMobNetwork;
    }
    if (facebookNetwork != null) {
      NoOpAdNetwork localFacebookAdNetwork = facebookNetwork;
    }
    if (millennialMediaNetwork != null) {
      NoOpAdNetwork localMillennialMediaAdNetwork = millennialMediaNetwork;
    }
    if (mobPartnerNetwork != null) {
      NoOpAdNetwork localMobPartnerAdNetwork = mobPartnerNetwork;
    }
    if (adZerkNetwork != null) {
      NoOpAdNetwork localAdZerkAdNetwork = adZerkNetwork;
    }
    if (javascriptAdNetwork != null) {
      NoOpAdNetwork localJavascriptAdNetwork = javascriptAdNetwork;
    }
    if (leadBoltNetwork != null) {
      LeadBoltAdNetwork localLeadBoltAdNetwork = leadBoltNetwork;
    }
    if (adIQuityNetwork != null) {
      NoOpAdNetwork localAdIQuityAdNetwork = adIQuityNetwork;
    }
    if (amazonNetwork != null) {
      NoOpAdNetworkFour localAmazonAdNetwork = amazonNetwork;
    }
    if (nullAdNetworkA != null) {
      NullAdNetworkA localNullAdNetworkA = nullAdNetworkA;
    }
    if (appLovinNetwork != null) {
      NoOpAdNetworkFive localAppLovinAdNetwork = appLovinNetwork;
    }
    if (nullAdNetworkB != null) {
      NullAdNetworkB localNullAdNetworkB = nullAdNetworkB;
    }
    if (airpushNetwork != null) {
      NoOpAdNetworkThree localAirpushAdNetwork = airpushNetwork;
    }
    if (airpush360Network != null) {
      NoOpAdNetworkTwo localAirpush360AdNetwork = airpush360Network;
    }
    if (nullAdNetworkC != null) {
      NullAdNetworkC localNullAdNetworkC = nullAdNetworkC;
    }
  }
  
  static void noOp() {}
  
  /**
   * 1 for adMobNetwork unless ads are removed, plus 1 if leadBoltEnabled, so the result is 0 to 2.
   */
  private static int countEnabledNetworks()
  {
    int i = 0;
    if (!adsRemoved) {
      i = 0 + 1;
    }
    if (leadBoltEnabled) {
      i++;
    }
    return i;
  }
  
  /**
   * Created on first use and kept; every later call returns the same instance.
   */
  private static AdNetwork getAdMobNetwork()
  {
    if (adMobNetwork == null) {
      adMobNetwork = new AdNetworkOne();
    }
    return adMobNetwork;
  }
  
  private static AdNetwork getLeadBoltNetwork()
  {
    if (leadBoltNetwork == null) {
      leadBoltNetwork = new LeadBoltAdNetwork();
    }
    return leadBoltNetwork;
  }
  
  @Override
  public final void resetFallbackIndex()
  {
    new StringBuilder("resetting mCurrentFallbackIndex from ").append(currentFallbackIndex).append(" to 0");
    currentFallbackIndex = 0;
  }
  
  /**
   * Tries the slot after currentFallbackIndex. A null view does nothing and leaves the index
   * unchanged.
   */
  @Override
  public final void loadNextFallbackNetwork(Activity paramActivity, View paramView)
  {
    if (paramView != null)
    {
      new StringBuilder("getNextFallbackNetwork - mCurrentFallbackIndex is: ").append(currentFallbackIndex);
      new StringBuilder("getNextFallbackNetwork starting from: ").append(currentFallbackIndex + 1);
      // The index advances before the search, so a slot that yields nothing is not tried again
      // until the index is reset.
      int j = currentFallbackIndex + 1;
      currentFallbackIndex = j;
      AdNetwork localAdNetwork;
      // Slots run up to maxFallbackIndex inclusive. Only slot 1 (adMobNetwork) and slot 5
      // (leadBoltNetwork, only while leadBoltEnabled) match. From index 0 the search takes slot 1;
      // from index 1 it scans 2 to 9, finds nothing and returns null.
      for (;; j++)
      {
        if (j > maxFallbackIndex)
        {
          localAdNetwork = null;
          break;
        }
        if ((!adsRemoved) && (j == 1))
        {
          currentFallbackIndex = j;
          localAdNetwork = getAdMobNetwork();
          new StringBuilder("chose AdMob, index: ").append(j);
          break;
        }
        if ((leadBoltEnabled) && (j == 5))
        {
          currentFallbackIndex = j;
          localAdNetwork = getLeadBoltNetwork();
          new StringBuilder("chose LeadBolt, index: ").append(j);
          break;
        }
      }
      // Points the network's callbacks at this manager and clears started before the network is
      // reused.
      if (localAdNetwork != null)
      {
        localAdNetwork.listener = this;
        localAdNetwork.started = false;
      }
      if (localAdNetwork != null)
      {
        // A null view from AdViewFinder.find skips the show attempt without moving on to another
        // slot.
        View localView = AdViewFinder.find(paramView, localAdNetwork.getAdViewId());
        if (localView != null)
        {
          localAdNetwork.showInView(paramActivity, localView);
          return;
        }
      }
      return;
    }
  }
  
  /**
   * Draws 0 to 99 against cumulative cut-offs. Returns null when the draw passes every cut-off or
   * no network is enabled.
   */
  public final AdNetwork pickNetwork()
  {
    AdNetwork localAdNetwork;
    if (networksEnabled)
    {
      int i = new Random().nextInt(100);
      int k = countEnabledNetworks();
      int m;
      if (!adsRemoved) {
        m = 0 + adMobPercentage;
      } else {
        m = 0;
      }
      // split 100% evenly over the enabled networks when the configured shares don't add up
      if ((leadBoltEnabled ? m + leadBoltPercentage : m) != 100 && (k > 0))
      {
        // Each enabled network gets 100 / k and the first one also gets the remainder. With k = 2
        // each gets 50; with only adMobNetwork enabled it gets 100, replacing -1. The k > 0 test
        // above prevents division by zero.
        int n = 100 % k;
        int i1;
        if (k != 1) {
          i1 = 100 / k;
        } else {
          i1 = 100;
        }
        if (!adsRemoved)
        {
          adMobPercentage = i1 + n;
          // Clearing n gives the remainder to one network only.
          n = 0;
        }
        if (leadBoltEnabled) {
          leadBoltPercentage = i1 + n;
        }
      }
      // Cut-offs are running sums in checking order: shares of 50 and 50 give adMobCutOff 50 and
      // leadBoltCutOff 100.
      if (!percentagesInitialized)
      {
        int j;
        if (!adsRemoved)
        {
          adMobCutOff = 0 + adMobPercentage;
          j = 0 + adMobPercentage;
        }
        else
        {
          // adMobCutOff keeps any old value here; the !adsRemoved test below keeps it from being
          // used.
          j = 0;
        }
        if (leadBoltEnabled) {
          leadBoltCutOff = j + leadBoltPercentage;
        }
        new StringBuilder("initAdPercentages mAdMobPercentage: ").append(adMobPercentage);
        new StringBuilder("initAdPercentages mFacebookPercentage: ").append(facebookPercentage);
        new StringBuilder("initAdPercentages mMillennialMediaPercentage: ").append(millennialMediaPercentage);
        new StringBuilder("initAdPercentages mMobPartnerPercentage: ").append(mobPartnerPercentage);
        new StringBuilder("initAdPercentages mAdZerkPercentage: ").append(adZerkPercentage);
        new StringBuilder("initAdPercentages mJavascriptAdPercentage: ").append(javascriptAdPercentage);
        new StringBuilder("initAdPercentages mLeadBoltPercentage: ").append(leadBoltPercentage);
        new StringBuilder("initAdPercentages mAdIQuityPercentage: ").append(adIQuityPercentage);
        new StringBuilder("initAdPercentages mAmazonPercentage: ").append(amazonPercentage);
        new StringBuilder("initAdPercentages mSamsungAdHubPercentage: ").append(samsungAdHubPercentage);
        new StringBuilder("initAdPercentages mAppLovinPercentage: ").append(appLovinPercentage);
        new StringBuilder("initAdPercentages mStartAppPercentage: ").append(startAppPercentage);
        new StringBuilder("initAdPercentages mAirpushPercentage: ").append(airpushPercentage);
        new StringBuilder("initAdPercentages mAirpush360Percentage: ").append(airpush360Percentage);
        new StringBuilder("initAdPercentages mStaticAdPercentage: ").append(staticAdPercentage);
        new StringBuilder("initAdPercentages mAdMobCutOff: ").append(adMobCutOff);
        new StringBuilder("initAdPercentages mFacebookCutOff: ").append(facebookCutOff);
        new StringBuilder("initAdPercentages mMillennialMediaCutOff: ").append(millennialMediaCutOff);
        new StringBuilder("initAdPercentages mMobPartnerCutOff: ").append(mobPartnerCutOff);
        new StringBuilder("initAdPercentages mAdZerkCutOff: ").append(adZerkCutOff);
        new StringBuilder("initAdPercentages mJavascriptAdCutOff: ").append(javascriptAdCutOff);
        new StringBuilder("initAdPercentages mLeadBoltCutOff: ").append(leadBoltCutOff);
        new StringBuilder("initAdPercentages mAdIQuityCutOff: ").append(adIQuityCutOff);
        new StringBuilder("initAdPercentages mAmazonCutOff: ").append(amazonCutOff);
        new StringBuilder("initAdPercentages mSamsungAdHubCutOff: ").append(samsungAdHubCutOff);
        new StringBuilder("initAdPercentages mAppLovinCutOff: ").append(appLovinCutOff);
        new StringBuilder("initAdPercentages mStartAppCutOff: ").append(startAppCutOff);
        new StringBuilder("initAdPercentages mAirpushCutOff: ").append(airpushCutOff);
        new StringBuilder("initAdPercentages mAirpush360CutOff: ").append(airpush360CutOff);
        new StringBuilder("initAdPercentages mStaticAdCutOff: ").append(staticAdCutOff);
      }
      // The first cut-off above the draw wins, so this order must match the summing order. With
      // cut-offs 50 and 100, a draw of 73 picks leadBoltNetwork.
      if ((!adsRemoved) && (i < adMobCutOff)) {
        localAdNetwork = getAdMobNetwork();
      } else if ((leadBoltEnabled) && (i < leadBoltCutOff)) {
        localAdNetwork = getLeadBoltNetwork();
      } else {
        localAdNetwork = null;
      }
      if (localAdNetwork != null)
      {
        localAdNetwork.listener = this;
        localAdNetwork.started = false;
        // A fresh pick restarts the fallback chain, so the next fallback starts from slot 1.
        currentFallbackIndex = 0;
      }
    }
    else
    {
      localAdNetwork = null;
    }
    return localAdNetwork;
  }
}
