/*
 * Each call returns a new AlertDialog tied to the given activity, with no message and no cancel
 * button; the null OK listener means a tap on OK only closes it.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0 of the screens: the app's name with an OK button that dismisses it.
 */
final class DialogFactory {

	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
