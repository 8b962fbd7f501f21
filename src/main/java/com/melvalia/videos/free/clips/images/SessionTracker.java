/*
 * Writes one info log under the tag SessionTracker with the activity's simple class name, for
 * example "screen view Html46232".
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.util.Log;

/**
 * Records that a screen was created.
 */
final class SessionTracker {

	static void track(Activity activity) {
		Log.i("SessionTracker", "screen view " + activity.getClass().getSimpleName());
	}
}
