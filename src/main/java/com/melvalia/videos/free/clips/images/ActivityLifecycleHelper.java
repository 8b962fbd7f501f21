/*
 * Static hooks the screens call from their own lifecycle methods: every event goes to logcat,
 * resume and destroy go to AdManager for all networks, and pause goes to AdNetworkManager.
 * setupAdLayout fills a screen's layout with one banner. prepareLaunch and then launch run an
 * action behind an interstitial; prepareLaunch must run first, because launch uses the helper it
 * stores.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks of the screens: each event is logged with the screen's class name and handed on
 * to the ad networks; also shows the banner and launches screens behind an interstitial.
 */
public final class ActivityLifecycleHelper {
	/**
	 * Shared by all screens and replaced on each prepareLaunch.
	 */
	private static InterstitialHelperBase interstitialHelper;

	private static void log(Activity activity, String event) {
		// Logs under the tag ActivityLifecycle as the event, then the class, such as "onPause
		// com.example.Main".
		Log.i("ActivityLifecycle", event + " " + activity.getClass().getName());
	}

	static void onStart(Activity activity) {
		log(activity, "onStart");
	}

	static void onResume(Activity activity) {
		log(activity, "onResume");
		AdManager.onResumeAll(activity);
	}

	static void onPause(Activity activity) {
		log(activity, "onPause");
		AdNetworkManager.dispatchOnPause(activity);
	}

	static void onStop(Activity activity) {
		log(activity, "onStop");
	}

	static void onDestroy(Activity activity) {
		log(activity, "onDestroy");
		AdManager.onDestroyAll(activity);
	}

	static void onBackPressed(Activity activity) {
		log(activity, "onBackPressed");
	}

	// Shows a banner of the network AdManager picks in the layout.
	static void setupAdLayout(Activity activity, LinearLayout layout, AdSizeType adSize) {
		AdNetwork network = new AdManager().pickNetwork();
		// pickNetwork can return null, and then the layout stays empty.
		if (network != null) {
			network.showInGroup(activity, layout, adSize);
		}
	}

	static void prepareLaunch() {
		interstitialHelper = new AdMobEntry(1, "AdMob").createHelper();
	}

	// The action runs when the interstitial fails to load, or as the helper's AdRunPolicy says.
	static void launch(Activity activity, Runnable action) {
		// The application context, so the static field holds no activity.
		InterstitialHelperBase.appContext = activity.getApplicationContext();
		// Set before loadAd so the action is in place whenever the load ends.
		interstitialHelper.pendingAction = action;
		interstitialHelper.loadAd();
	}
}
