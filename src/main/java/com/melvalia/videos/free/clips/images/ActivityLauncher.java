/*
 * Starts screens either from a ready Intent or from a class name that is resolved against the
 * caller's package at run time. Both paths that start an activity call
 * ActivityLifecycleHelper.prepareLaunch first and then hand a LaunchIntentRunnable to
 * ActivityLifecycleHelper.launch, in that order. A named class that is not an Activity is instead
 * created with its no-argument constructor, and its runIntent methods are invoked with the calling
 * activity.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void startActivityWithIntent(Activity callingActivity, Intent launchIntent) {
        ActivityLifecycleHelper.prepareLaunch();
        ActivityLifecycleHelper.launch(callingActivity, new LaunchIntentRunnable(callingActivity, launchIntent));
    }

    /**
     * Joins the package and activityClass with a dot, so "Main" in package "a.b" resolves to
     * "a.b.Main". absoluteActivityName is used only in the warning text.
     */
    public static void launchActivityByName(Activity callingActivity, String activityClass, String absoluteActivityName) {
        String packageName = callingActivity.getPackageName();
        String absoluteActivityClassName = packageName + "." + activityClass;
        try {
            Class clazz = Class.forName(absoluteActivityClassName);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(callingActivity, clazz);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
                // instance of the target in the task, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHelper.prepareLaunch();
                ActivityLifecycleHelper.launch(callingActivity, new LaunchIntentRunnable(callingActivity, intent));
                return;
            }
            // Not an activity: instantiate it and call its runIntent methods
            Object instance = clazz.newInstance();
            // Only methods declared on the class itself are searched, matched by name alone. Each
            // is invoked with the activity as its single argument, and an exception thrown inside
            // one is caught so the loop goes on to the next.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(instance, callingActivity);
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // A missing class only logs a warning. Instantiation and access failures are caught
            // without a log, so the method returns having done nothing.
            Log.w("ActivityLauncher",
                    "Unknown class '" + absoluteActivityClassName + "' for '" + absoluteActivityName + "' activity.");
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
