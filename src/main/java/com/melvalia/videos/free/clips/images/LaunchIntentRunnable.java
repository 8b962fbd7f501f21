/*
 * Holds an activity and an intent and calls activity.startActivity(intent) only when run, so a
 * launch can be passed around as a Runnable, for example as a pendingAction.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity when run.
 */
final class LaunchIntentRunnable implements Runnable {
    final Activity activity;
    final Intent intent;

    LaunchIntentRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
