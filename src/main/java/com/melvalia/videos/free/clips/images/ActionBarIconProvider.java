/*
 * Looks up the icon by resource name at run time, in the app's own package.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Gives the screens their action bar icon: the app drawable of the given name.
 */
final class ActionBarIconProvider {

	Drawable getIcon(Context context, String name) {
		Resources resources = context.getResources();
		// An unknown name gives id 0, which getDrawable rejects with Resources.NotFoundException.
		return resources.getDrawable(resources.getIdentifier(name, "drawable", context.getPackageName()));
	}
}
