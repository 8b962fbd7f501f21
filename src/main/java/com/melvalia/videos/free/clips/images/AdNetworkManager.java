/*
 * Holds one static slot per ad network type and forwards the host activity's resume, pause and
 * destroy events to each slot that has been filled. As an AdFallbackListener it also walks a
 * fallback index. resetFallbackIndex rewinds it, and loadNextFallbackNetwork advances it, picks a
 * network for that position, marks the network as a fallback with this object as its listener, and
 * shows it in the view found by the network's own layout ID. All of this state is static, so every
 * instance and every activity share the same networks and the same fallback position.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.view.View;

public final class AdNetworkManager implements AdFallbackListener {
   /**
    * Slots start null and are filled lazily. loadNextFallbackNetwork creates leadBoltAdNetwork the
    * first time it is chosen, and each dispatch method skips any slot that is still null.
    */
   private static AdNetworkOne adNetworkOne;
   private static NoOpAdNetwork adNetworkTwo;
   private static NoOpAdNetwork adNetworkFour;
   private static NoOpAdNetwork adNetworkFive;
   private static NoOpAdNetwork noOpAdNetwork_6;
   private static NoOpAdNetwork adNetworkSeven;
   private static LeadBoltAdNetwork leadBoltAdNetwork;
   private static NoOpAdNetwork adNetworkFourteen;
   private static NoOpAdNetworkFour noOpAdNetworkFour;
   private static NullAdNetworkA nullAdNetworkA_9;
   private static NoOpAdNetworkFive noOpAdNetworkFive;
   private static NullAdNetworkB nullAdNetworkB_11;
   private static NoOpAdNetworkThree noOpAdNetworkThree;
   private static NoOpAdNetworkTwo noOpAdNetworkTwo;
   private static NullAdNetworkC nullAdNetworkC_14;
   /**
    * Holds the last fallback position tried. resetFallbackIndex sets it to 0, and each
    * loadNextFallbackNetwork call with a non-null view raises it by one. Once it is past
    * maxFallbackIndex, every later call finds nothing until the next reset.
    */
   private static int currentFallbackIndex;
   /**
    * This compile-time constant gates both the search bound below and the network choice in
    * loadNextFallbackNetwork.
    */
   private static final boolean DEBUG = false;
   private static final boolean adNetworkPriority = false;
   /**
    * With DEBUG false this is Math.max(0, 9) = 9, and with DEBUG true it is Math.max(1, 9) = 9, so
    * the search bound is 9 either way.
    */
   private static final int maxFallbackIndex = Math.max(DEBUG ? 1 : 0, 9);

   private static int sdkIdC = -1;
   private static int sdkIdD = -1;
   private static int sdkIdE = -1;
   private static int sdkIdF = -1;
   private static int sdkIdG = -1;
   private static int sdkIdH = -1;
   private static int sdkIdI = 0;
   private static int sdkIdJ = -1;
   private static int sdkIdK = -1;
   private static int sdkIdL = -1;
   private static int sdkIdM = -1;
   private static int sdkIdN = -1;
   private static int sdkIdO = -1;
   private static int sdkIdP = -1;
   private static int sdkIdQ = -1;
   private static int sdkIdR = -1;
   private static int sdkIdS = -1;
   private static int sdkIdT = -1;
   private static int sdkIdU = -1;
   private static int sdkIdV = -1;
   private static int sdkIdW = -1;
   private static int sdkIdX = -1;
   private static int sdkIdY = -1;
   private static int sdkIdZ = -1;
   private static int sdkIdA = -1;
   private static int sdkIdB = -1;
   private static int sdkIdC2 = -1;
   private static int sdkIdD2 = -1;
   private static int sdkIdE2 = -1;
   private static int sdkIdF2 = -1;
   private static boolean sdkFlag = false;



   static void clearNetworkRefs() {
      if (adNetworkOne != null) {
         AdNetworkOne network = adNetworkOne;
      }
      if (adNetworkTwo != null) {
         NoOpAdNetwork network = adNetworkTwo;
      }
      if (adNetworkFour != null) {
         NoOpAdNetwork network = adNetworkFour;
      }
      if (adNetworkFive != null) {
         NoOpAdNetwork network = adNetworkFive;
      }
      if (noOpAdNetwork_6 != null) {
         NoOpAdNetwork network = noOpAdNetwork_6;
      }
      if (adNetworkSeven != null) {
         NoOpAdNetwork network = adNetworkSeven;
      }
      if (leadBoltAdNetwork != null) {
         LeadBoltAdNetwork network = leadBoltAdNetwork;
      }
      if (adNetworkFourteen != null) {
         NoOpAdNetwork network = adNetworkFourteen;
      }
      if (noOpAdNetworkFour != null) {
         NoOpAdNetworkFour network = noOpAdNetworkFour;
      }
      if (nullAdNetworkA_9 != null) {
         NullAdNetworkA network = nullAdNetworkA_9;
      }
      if (noOpAdNetworkFive != null) {
         NoOpAdNetworkFive network = noOpAdNetworkFive;
      }
      if (nullAdNetworkB_11 != null) {
         NullAdNetworkB network = nullAdNetworkB_11;
      }
      if (noOpAdNetworkThree != null) {
         NoOpAdNetworkThree network = noOpAdNetworkThree;
      }
      if (noOpAdNetworkTwo != null) {
         NoOpAdNetworkTwo network = noOpAdNetworkTwo;
      }
      if (nullAdNetworkC_14 != null) {
         NullAdNetworkC network = nullAdNetworkC_14;
      }
   }

   static void clearNetworkRefsOnDestroy() {
      if (adNetworkOne != null) {
         AdNetworkOne network = adNetworkOne;
      }
      if (adNetworkTwo != null) {
         NoOpAdNetwork network = adNetworkTwo;
      }
      if (adNetworkFour != null) {
         NoOpAdNetwork network = adNetworkFour;
      }
      if (adNetworkFive != null) {
         NoOpAdNetwork network = adNetworkFive;
      }
      if (noOpAdNetwork_6 != null) {
         NoOpAdNetwork network = noOpAdNetwork_6;
      }
      if (adNetworkSeven != null) {
         NoOpAdNetwork network = adNetworkSeven;
      }
      if (leadBoltAdNetwork != null) {
         LeadBoltAdNetwork network = leadBoltAdNetwork;
      }
      if (adNetworkFourteen != null) {
         NoOpAdNetwork network = adNetworkFourteen;
      }
      if (noOpAdNetworkFour != null) {
         NoOpAdNetworkFour network = noOpAdNetworkFour;
      }
      if (nullAdNetworkA_9 != null) {
         NullAdNetworkA network = nullAdNetworkA_9;
      }
      if (noOpAdNetworkFive != null) {
         NoOpAdNetworkFive network = noOpAdNetworkFive;
      }
      if (nullAdNetworkB_11 != null) {
         NullAdNetworkB network = nullAdNetworkB_11;
      }
      if (noOpAdNetworkThree != null) {
         NoOpAdNetworkThree network = noOpAdNetworkThree;
      }
      if (noOpAdNetworkTwo != null) {
         NoOpAdNetworkTwo network = noOpAdNetworkTwo;
      }
      if (nullAdNetworkC_14 != null) {
         NullAdNetworkC network = nullAdNetworkC_14;
      }
   }

   /**
    * Forwards onResume to each non-null slot in a fixed order, the same order that dispatchOnPause
    * and dispatchOnDestroy use. The null checks let the host call it before any network has been
    * created.
    */
   static void dispatchOnResume(Activity activity) {
      if (adNetworkOne != null) {
         adNetworkOne.onResume(activity);
      }
      if (adNetworkTwo != null) {
         adNetworkTwo.onResume(activity);
      }
      if (adNetworkFour != null) {
         adNetworkFour.onResume(activity);
      }
      if (adNetworkFive != null) {
         adNetworkFive.onResume(activity);
      }
      if (noOpAdNetwork_6 != null) {
         noOpAdNetwork_6.onResume(activity);
      }
      if (adNetworkSeven != null) {
         adNetworkSeven.onResume(activity);
      }
      if (leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onResume(activity);
      }
      if (adNetworkFourteen != null) {
         adNetworkFourteen.onResume(activity);
      }
      if (noOpAdNetworkFour != null) {
         noOpAdNetworkFour.onResume(activity);
      }
      if (nullAdNetworkA_9 != null) {
         nullAdNetworkA_9.onResume(activity);
      }
      if (noOpAdNetworkFive != null) {
         noOpAdNetworkFive.onResume(activity);
      }
      if (nullAdNetworkB_11 != null) {
         nullAdNetworkB_11.onResume(activity);
      }
      if (noOpAdNetworkThree != null) {
         noOpAdNetworkThree.onResume(activity);
      }
      if (noOpAdNetworkTwo != null) {
         noOpAdNetworkTwo.onResume(activity);
      }
      if (nullAdNetworkC_14 != null) {
         nullAdNetworkC_14.onResume(activity);
      }
   }

   /**
    * Uses the same slot order and null skipping as dispatchOnResume. An exception from one
    * network's onPause is not caught here, so it propagates to the caller and the later slots are
    * not reached.
    */
   static void dispatchOnPause(Activity activity) {
      if (adNetworkOne != null) {
         adNetworkOne.onPause(activity);
      }
      if (adNetworkTwo != null) {
         adNetworkTwo.onPause(activity);
      }
      if (adNetworkFour != null) {
         adNetworkFour.onPause(activity);
      }
      if (adNetworkFive != null) {
         adNetworkFive.onPause(activity);
      }
      if (noOpAdNetwork_6 != null) {
         noOpAdNetwork_6.onPause(activity);
      }
      if (adNetworkSeven != null) {
         adNetworkSeven.onPause(activity);
      }
      if (leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onPause(activity);
      }
      if (adNetworkFourteen != null) {
         adNetworkFourteen.onPause(activity);
      }
      if (noOpAdNetworkFour != null) {
         noOpAdNetworkFour.onPause(activity);
      }
      if (nullAdNetworkA_9 != null) {
         nullAdNetworkA_9.onPause(activity);
      }
      if (noOpAdNetworkFive != null) {
         noOpAdNetworkFive.onPause(activity);
      }
      if (nullAdNetworkB_11 != null) {
         nullAdNetworkB_11.onPause(activity);
      }
      if (noOpAdNetworkThree != null) {
         noOpAdNetworkThree.onPause(activity);
      }
      if (noOpAdNetworkTwo != null) {
         noOpAdNetworkTwo.onPause(activity);
      }
      if (nullAdNetworkC_14 != null) {
         nullAdNetworkC_14.onPause(activity);
      }
   }

   /**
    * Forwards onDestroy but leaves every slot assigned. A network created earlier is therefore
    * reused, not rebuilt, the next time loadNextFallbackNetwork picks it.
    */
   static void dispatchOnDestroy(Activity activity) {
      if (adNetworkOne != null) {
         adNetworkOne.onDestroy(activity);
      }
      if (adNetworkTwo != null) {
         adNetworkTwo.onDestroy(activity);
      }
      if (adNetworkFour != null) {
         adNetworkFour.onDestroy(activity);
      }
      if (adNetworkFive != null) {
         adNetworkFive.onDestroy(activity);
      }
      if (noOpAdNetwork_6 != null) {
         noOpAdNetwork_6.onDestroy(activity);
      }
      if (adNetworkSeven != null) {
         adNetworkSeven.onDestroy(activity);
      }
      if (leadBoltAdNetwork != null) {
         leadBoltAdNetwork.onDestroy(activity);
      }
      if (adNetworkFourteen != null) {
         adNetworkFourteen.onDestroy(activity);
      }
      if (noOpAdNetworkFour != null) {
         noOpAdNetworkFour.onDestroy(activity);
      }
      if (nullAdNetworkA_9 != null) {
         nullAdNetworkA_9.onDestroy(activity);
      }
      if (noOpAdNetworkFive != null) {
         noOpAdNetworkFive.onDestroy(activity);
      }
      if (nullAdNetworkB_11 != null) {
         nullAdNetworkB_11.onDestroy(activity);
      }
      if (noOpAdNetworkThree != null) {
         noOpAdNetworkThree.onDestroy(activity);
      }
      if (noOpAdNetworkTwo != null) {
         noOpAdNetworkTwo.onDestroy(activity);
      }
      if (nullAdNetworkC_14 != null) {
         nullAdNetworkC_14.onDestroy(activity);
      }
   }

   static void releaseNetworks() {
   }

   /**
    * Only the shared index is touched. Networks already created keep their listener and isFallback
    * values.
    */
   @Override
   public final void resetFallbackIndex() {
      // The next loadNextFallbackNetwork starts its search at index 1.
      currentFallbackIndex = 0;
   }

   /**
    * Does nothing when parentView is null, and in that case the index is not advanced either.
    * Otherwise the index advances once before the search, so two calls after a reset start at
    * positions 1 and 2 even when neither finds a network.
    */
   @Override
   public final void loadNextFallbackNetwork(Activity activity, View parentView) {
      if (parentView != null) {
         // Example: with currentFallbackIndex at 3, the search begins at 4 and gives up after
         // position 9, and the stored index becomes 4.
         int index = currentFallbackIndex + 1;
         currentFallbackIndex = index;
         AdNetwork nextAdNetwork;
         while (true) {
            // Passing maxFallbackIndex ends the search with no network, so nothing is shown and no
            // listener is set.
            if (index > maxFallbackIndex) {
               nextAdNetwork = null;
               break;
            }
            // A network is picked only when DEBUG is set and the index is -1; otherwise every slot is skipped
            if (!DEBUG || index != -1) {
               index++;
               continue;
            }
            // Records the position actually used so that the next call continues after it. The
            // network is created only the first time it is chosen.
            currentFallbackIndex = index;
            if (leadBoltAdNetwork == null) {
               leadBoltAdNetwork = new LeadBoltAdNetwork();
            }
            nextAdNetwork = leadBoltAdNetwork;
            break;
         }
         // Both fields are set before showInView runs, so they are already in place when the
         // network starts showing.
         if (nextAdNetwork != null) {
            nextAdNetwork.listener = this;
            nextAdNetwork.isFallback = true;
         }
         if (nextAdNetwork != null) {
            // The network names the layout it needs by resource ID, and AdViewFinder looks that ID
            // up under parentView. When nothing is found, the network is left configured but not
            // shown.
            int adLayoutResourceID = nextAdNetwork.getAdViewId();
            View adLayout = AdViewFinder.find(parentView, adLayoutResourceID);
            if (adLayout != null) {
               nextAdNetwork.showInView(activity, adLayout);
            }
         }
      }
   }




}
