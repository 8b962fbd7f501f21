/*
 * onDownloadStart turns the download URL into an ACTION_VIEW intent and starts it from the stored
 * context. The user agent, content disposition, MIME type and length are not used.
 */
package com.melvalia.videos.free.clips.images;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whichever app the system picks for ACTION_VIEW on its URL; the screens'
 * WebViews share it.
 */
final class WebDownloadListener implements DownloadListener {

	private final Context context;

	WebDownloadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// A null url is ignored, and so is a url that no installed app can view.
		if (url != null) {
			try {
				// Uri.parse does not check the string, so a url that no app accepts ends in the
				// empty catch rather than failing earlier.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
			}
		}
	}
}
