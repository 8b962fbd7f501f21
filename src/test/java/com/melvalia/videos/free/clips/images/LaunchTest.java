/*
 * Tests ActivityLauncher with the ad stubs and a banner's lifecycle. A launch waits for the
 * interstitial's answer, which the AdRequest stub posts to the main looper, so nothing starts
 * until the looper idles. The fill flag is static and shared, so @After restores no-fill. Runner
 * is a non-activity target whose static counter records the runIntent calls.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** A class that is no activity: launching it calls its runIntent methods. */
    public static class Runner {
        /**
         * Static and not reset in this file; only
         * aScreenOpensOnceBehindTheInterstitialWhetherItFailsOrFills launches Runner, so the count
         * of 1 holds.
         */
        static int runs = 0;

        /**
         * The launcher is expected to call this with the launching activity when a name resolves
         * to a class that is not an activity.
         */
        public void runIntent(Activity activity) {
            runs++;
        }
    }

    @After
    public void noFill() {
        // The flag is static and outlives the test, so later tests would otherwise get fills.
        AdRequest.setTestFill(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScreenOpensOnceBehindTheInterstitialWhetherItFailsOrFills() {
        Activity from = Robolectric.setupActivity(Dashboard.class);
        ShadowActivity shadow = shadowOf(from);
        for (boolean fill : new boolean[] {false, true}) {
            AdRequest.setTestFill(fill);
            ActivityLauncher.launchActivityByName(from, "Html46203", "Html46203");
            // Nothing starts at once: the start waits for the ad answer that is posted to the main
            // looper.
            assertNull(shadow.getNextStartedActivity());
            // One idle covers the whole chain, whether the ad fails or fills and then closes.
            idle();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(Html46203.class.getName(), started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            idle();
            // A second idle starts nothing more, so each launch opens its screen exactly once.
            assertNull(shadow.getNextStartedActivity());
        }
        // A launch from a ready intent also waits for the looper.
        ActivityLauncher.startActivityWithIntent(from, new Intent(from, Html46204.class));
        idle();
        assertEquals(Html46204.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());

        // An unknown name must start nothing and must not throw; "LaunchTest$Runner" is the binary
        // name of the nested class within this package.
        ActivityLauncher.launchActivityByName(from, "NoSuchScreen", "No such screen");
        ActivityLauncher.launchActivityByName(from, "LaunchTest$Runner", "Runner");
        idle();
        assertNull(shadow.getNextStartedActivity());
        assertEquals(1, Runner.runs);
    }

    @Test
    public void resumeAndDestroyReachTheBannerOfTheScreen() {
        ActivityController<Html46219> controller = Robolectric.buildActivity(Html46219.class).setup();
        ViewGroup panel = (ViewGroup) controller.get().findViewById(R.id.adPanel);
        AdView adView = (AdView) panel.getChildAt(0);
        // ShadowLog already holds the entries written during setup, so later entries are counted
        // from this index.
        int resumes = ShadowLog.getLogsForTag("AdView").size();
        // Pause plus resume must add exactly one "AdView" entry, the resume; e.g. 2 entries before
        // gives 3 after, so the screen is expected not to forward pause to the banner.
        controller.pause().resume();
        assertEquals(resumes + 1, ShadowLog.getLogsForTag("AdView").size());
        assertTrue(ShadowLog.getLogsForTag("AdView").get(resumes).msg.startsWith("resume"));
        // The entry after that resume must be destroy, and the banner must then be off its panel.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("AdView").get(resumes + 1).msg.startsWith("destroy"));
        assertNull(adView.getParent());
    }
}
