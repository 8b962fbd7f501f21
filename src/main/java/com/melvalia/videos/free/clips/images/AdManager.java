/*
 * Chooses which ad network serves an ad and runs a fallback chain when one fails, keeping all
 * state in static fields shared by every AdManager. pickNetwork draws a number from 0 to 99, fills
 * in even percentages when the configured shares don't total 100, turns them into cumulative
 * cut-offs and returns the first network whose cut-off exceeds the draw. A network that fails
 * calls loadNextFallbackNetwork, which moves currentFallbackIndex up to the next enabled slot and
 * shows that network in its view under the given parent. onCreateAll, onResumeAll and onDestroyAll
 * forward activity lifecycle calls to each network instance that exists.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdManager
  implements AdFallbackListener
{
  /**
   * Network instances live in static fields, so every AdManager and the static lifecycle methods
   * share them; each stays null until a getter creates it, and only adMobNetwork and
   * leadBoltNetwork have getters in this class.
   */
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
   * Position in the fallback chain: 0 means no fallback yet, slot 1 is adMobNetwork and slot 5 is
   * leadBoltNetwork; pickNetwork and resetFallbackIndex put it back to 0.
   */
  private static int currentFallbackIndex = 0;
  /**
   * While true, adMobNetwork is left out of the count, the percentage split, the cut-offs, the
   * draw and the fallback chain; resetCutOffs clears it.
   */
  private static boolean adsRemoved = false;
  /**
   * Constant false, so every leadBolt branch below is skipped and getLeadBoltNetwork is never
   * reached.
   */
  private static final boolean leadBoltEnabled = false;
  private static final boolean networksEnabled = true;
  /**
   * Share of the 0 to 99 draw per network; -1 means not set, and pickNetwork overwrites the adMob
   * and leadBolt shares whenever the enabled shares don't sum to 100.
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
   * Cumulative exclusive upper bounds on the draw, in the order adMob then leadBolt; a network
   * wins when the draw is below its cut-off and not below any earlier one, and -1 can never be
   * beaten because draws start at 0.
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
  /**
   * While false, pickNetwork rebuilds the cut-offs on every call; resetCutOffs sets it back to
   * false.
   */
  private static boolean percentagesInitialized = false;
  /**
   * Computed once at class load, while adsRemoved is false and leadBolt is off, so
   * countEnabledNetworks gives 1 and the limit is max(1, 9) = 9; later changes to adsRemoved don't
   * move it.
   */
  private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
  
  /**
   * Forwards onCreate to each network that has been created, in a fixed order; null fields are
   * skipped, so a call before any pick does nothing.
   */
  static void onCreateAll(Activity activity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onCreate(activity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onCreate(activity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onCreate(activity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onCreate(activity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onCreate(activity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onCreate(activity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onCreate(activity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onCreate(activity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onCreate(activity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onCreate(activity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onCreate(activity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onCreate(activity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onCreate(activity);
    }
    if (airpush360Network != null) {
      airpush360Network.onCreate(activity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onCreate(activity);
    }
  }
  
  /**
   * If ads had been removed, sets every cut-off to -1 and marks percentages uninitialized so the
   * next pickNetwork rebuilds cut-offs that include adMobNetwork again; the percentage values
   * themselves are kept.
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
    // Cleared after the check, so the cut-off reset happens only on the first call after a
    // removal.
    adsRemoved = false;
  }
  
  /**
   * Same null-checked forwarding as onCreateAll, for onResume.
   */
  static void onResumeAll(Activity activity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onResume(activity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onResume(activity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onResume(activity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onResume(activity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onResume(activity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onResume(activity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onResume(activity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onResume(activity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onResume(activity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onResume(activity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onResume(activity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onResume(activity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onResume(activity);
    }
    if (airpush360Network != null) {
      airpush360Network.onResume(activity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onResume(activity);
    }
  }
  
  /**
   * Forwards onDestroy to each created network; the instances stay in their fields, so a later
   * onCreateAll or pick reuses the same objects.
   */
  static void onDestroyAll(Activity activity)
  {
    if (adMobNetwork != null) {
      adMobNetwork.onDestroy(activity);
    }
    if (facebookNetwork != null) {
      facebookNetwork.onDestroy(activity);
    }
    if (millennialMediaNetwork != null) {
      millennialMediaNetwork.onDestroy(activity);
    }
    if (mobPartnerNetwork != null) {
      mobPartnerNetwork.onDestroy(activity);
    }
    if (adZerkNetwork != null) {
      adZerkNetwork.onDestroy(activity);
    }
    if (javascriptAdNetwork != null) {
      javascriptAdNetwork.onDestroy(activity);
    }
    if (leadBoltNetwork != null) {
      leadBoltNetwork.onDestroy(activity);
    }
    if (adIQuityNetwork != null) {
      adIQuityNetwork.onDestroy(activity);
    }
    if (amazonNetwork != null) {
      amazonNetwork.onDestroy(activity);
    }
    if (nullAdNetworkA != null) {
      nullAdNetworkA.onDestroy(activity);
    }
    if (appLovinNetwork != null) {
      appLovinNetwork.onDestroy(activity);
    }
    if (nullAdNetworkB != null) {
      nullAdNetworkB.onDestroy(activity);
    }
    if (airpushNetwork != null) {
      airpushNetwork.onDestroy(activity);
    }
    if (airpush360Network != null) {
      airpush360Network.onDestroy(activity);
    }
    if (nullAdNetworkC != null) {
      nullAdNetworkC.onDestroy(activity);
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
   * Counts adMobNetwork unless ads are removed, plus leadBolt if enabled; with the current
   * constants it returns 1, or 0 once adsRemoved is true.
   */
  private static int countEnabledNetworks()
  {
    int count = 0;
    if (!adsRemoved) {
      count++;
    }
    if (leadBoltEnabled) {
      count++;
    }
    return count;
  }
  
  /**
   * Creates the instance on the first call and returns that same one afterwards, which is what
   * lets the lifecycle forwarders reach it.
   */
  private static AdNetwork getAdMobNetwork()
  {
    if (adMobNetwork == null) {
      adMobNetwork = new AdNetworkOne();
    }
    return adMobNetwork;
  }
  
  /**
   * Same lazy pattern as getAdMobNetwork; called only under leadBoltEnabled.
   */
  private static AdNetwork getLeadBoltNetwork()
  {
    if (leadBoltNetwork == null) {
      leadBoltNetwork = new LeadBoltAdNetwork();
    }
    return leadBoltNetwork;
  }
  
  /**
   * Restarts the chain, so the next loadNextFallbackNetwork tries slot 1 first.
   */
  @Override
  public final void resetFallbackIndex()
  {
    currentFallbackIndex = 0;
  }
  
  /**
   * Does nothing when parentView is null. Otherwise advances one slot and scans upward for the
   * first slot with an enabled network, giving up past maxFallbackIndex. Example: from index 0 it
   * tries slot 1 and gets adMobNetwork unless ads are removed; from index 1 it scans 2 to 9, finds
   * nothing since leadBolt is off, and shows nothing.
   */
  @Override
  public final void loadNextFallbackNetwork(Activity activity, View parentView)
  {
    if (parentView != null)
    {
      // The advanced index is stored before the scan, so each failed call moves the chain on even
      // when no network is found.
      int index = currentFallbackIndex + 1;
      currentFallbackIndex = index;
      AdNetwork nextAdNetwork;
      for (;; index++)
      {
        if (index > maxFallbackIndex)
        {
          nextAdNetwork = null;
          break;
        }
        // Slot 1 belongs to adMobNetwork; each matching branch records the slot it stopped on.
        if ((!adsRemoved) && (index == 1))
        {
          currentFallbackIndex = index;
          nextAdNetwork = getAdMobNetwork();
          break;
        }
        if ((leadBoltEnabled) && (index == 5))
        {
          currentFallbackIndex = index;
          nextAdNetwork = getLeadBoltNetwork();
          break;
        }
      }
      // Points the network's callbacks back at this manager and marks it not started, as
      // pickNetwork does for a fresh pick.
      if (nextAdNetwork != null)
      {
        nextAdNetwork.listener = this;
        nextAdNetwork.started = false;
      }
      if (nextAdNetwork != null)
      {
        // Looks for the network's own ad view id under parentView; if that view is absent nothing
        // is shown and the index stays advanced.
        View adLayout = AdViewFinder.find(parentView, nextAdNetwork.getAdViewId());
        if (adLayout != null)
        {
          nextAdNetwork.showInView(activity, adLayout);
          return;
        }
      }
      return;
    }
  }
  
  /**
   * Returns the network for the next ad, or null when the draw is below no cut-off, as when ads
   * are removed and leadBolt is off so no network is enabled.
   */
  public final AdNetwork pickNetwork()
  {
    AdNetwork network;
    if (networksEnabled)
    {
      // Uniform draw from 0 to 99 inclusive, compared against the cut-offs below.
      int draw = new Random().nextInt(100);
      int enabledCount = countEnabledNetworks();
      int configuredTotal;
      // Sum of the enabled networks' configured shares; the adMob share starts at -1, so the first
      // call with ads present always takes the even-split branch.
      if (!adsRemoved) {
        configuredTotal = adMobPercentage;
      } else {
        configuredTotal = 0;
      }
      // split 100% evenly over the enabled networks when the configured shares don't add up
      if ((leadBoltEnabled ? configuredTotal + leadBoltPercentage : configuredTotal) != 100 && (enabledCount > 0))
      {
        // Each enabled network gets 100 / enabledCount and the first one also gets the remainder.
        // With enabledCount = 2 each gets 50; with only adMobNetwork enabled it gets 100, replacing
        // -1. The enabledCount > 0 test above prevents division by zero.
        int remainder = 100 % enabledCount;
        int share;
        if (enabledCount != 1) {
          share = 100 / enabledCount;
        } else {
          share = 100;
        }
        if (!adsRemoved)
        {
          adMobPercentage = share + remainder;
          // Clearing it gives the remainder to one network only.
          remainder = 0;
        }
        if (leadBoltEnabled) {
          leadBoltPercentage = share + remainder;
        }
      }
      // Turns shares into running totals: with the adMob share at 100 its cut-off is 100 and every
      // draw picks it; with shares of 50 and 50 the cut-offs would be 50 and 100.
      if (!percentagesInitialized)
      {
        int runningTotal;
        if (!adsRemoved)
        {
          adMobCutOff = adMobPercentage;
          runningTotal = adMobPercentage;
        }
        else
        {
          // With adMobNetwork removed, the next network's range starts at 0.
          runningTotal = 0;
        }
        if (leadBoltEnabled) {
          leadBoltCutOff = runningTotal + leadBoltPercentage;
        }
      }
      // Checked in cut-off order, so the first network whose cut-off exceeds the draw wins; a draw
      // of 99 against a cut-off of 100 still picks adMobNetwork.
      if ((!adsRemoved) && (draw < adMobCutOff)) {
        network = getAdMobNetwork();
      } else if ((leadBoltEnabled) && (draw < leadBoltCutOff)) {
        network = getLeadBoltNetwork();
      } else {
        network = null;
      }
      // A fresh pick resets the fallback index to 0, so a later failure of this network starts the
      // chain again at slot 1.
      if (network != null)
      {
        network.listener = this;
        network.started = false;
        currentFallbackIndex = 0;
      }
    }
    else
    {
      network = null;
    }
    return network;
  }
}
