/*
 * Static helpers every screen calls to set up its action bar the same way: icon and up arrow,
 * title, shared menu items and navigation mode. handleMenuItem sends home/up to the Dashboard
 * screen through ActivityLauncher and reports whether it handled the item, so a caller handles its
 * own items only when it gets false.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar set-up the screens share. A navigation mode of -1 means none is chosen.
 */
final class ActionBarHelper {

	static void setupHome(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
		actionBar.setIcon(icon);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	static void setTitle(ActionBar actionBar, int titleId) {
		actionBar.setTitle(titleId);
	}

	// Adds the items every screen has after its own.
	static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	// Home/up goes back to the dashboard; any other item is left to the caller.
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		// android.R.id.home is the id the action bar gives its home/up button.
		if (item.getItemId() == android.R.id.home) {
			ActivityLauncher.launchActivityByName(activity, "Dashboard", "Dashboard");
			return true;
		}
		return false;
	}

	static void setNavigationMode(ActionBar actionBar, int navigationMode) {
		if (navigationMode != -1) {
			actionBar.setNavigationMode(navigationMode);
		}
	}

	/**
	 * Reads the mode the bar has now; getSupportActionBar needs a SherlockActivity.
	 */
	static int getDefaultMode(SherlockActivity activity) {
		return activity.getSupportActionBar().getNavigationMode();
	}

	/**
	 * Forwards to setNavigationMode, so -1 leaves the mode as it is here too.
	 */
	static void applyMode(Activity activity, ActionBar actionBar, int navigationMode) {
		setNavigationMode(actionBar, navigationMode);
	}
}
