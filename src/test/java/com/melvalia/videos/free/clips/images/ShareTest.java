/*
 * Tests the Share menu, which lists the apps that take a plain-text ACTION_SEND and puts the last
 * picked app first. It also tests the ranker that orders those apps by pick history. Fake apps are
 * registered with Robolectric's package manager against one SEND intent. The submenu is filled by
 * triggering the Share item, as a tap does. @Before empties ActivityRegistry's static registry map
 * through reflection so no history carries over in memory between tests.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The fake apps are registered against this intent, so a screen's share intent must match it
     * for them to be listed.
     */
    private static final Intent SEND = new Intent(Intent.ACTION_SEND).setType("text/plain");

    // Each test is a new install: no share history in memory either.
    @Before
    public void forgetTheHistories() throws Exception {
        // Read by its exact name; renaming the field makes getDeclaredField throw
        // NoSuchFieldException.
        Field registries = ActivityRegistry.class.getDeclaredField("registries");
        registries.setAccessible(true);
        ((Map<?, ?>) registries.get(null)).clear();
    }

    private static void install(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        // nonLocalizedLabel gives the item's title; the activity name becomes the component a pick
        // starts.
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(SEND, info);
    }

    // The Share item's submenu, as a tap on the item prepares it.
    private static SubMenu shareTargets(SherlockActivity activity) {
        Menu menu = ScreenTest.menu(activity);
        // Triggering the Share item makes its provider fill the submenu.
        menu.performIdentifierAction(R.id.share, 0);
        return menu.findItem(R.id.share).getSubMenu();
    }

    @Test
    public void shareListsTheAppsThatTakeTheIntentAndThePickedOneComesFirst() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        SherlockActivity activity = Robolectric.setupActivity(Html46203.class);
        SubMenu targets = shareTargets(activity);
        // Before any pick, the two apps are listed in install order.
        assertEquals(2, targets.size());
        assertEquals("Alpha", targets.getItem(0).getTitle().toString());
        MenuItem beta = targets.getItem(1);
        assertEquals("Beta", beta.getTitle().toString());

        targets.performIdentifierAction(beta.getItemId(), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.beta", "com.example.beta.Send"), started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        // EXTRA_TEXT is expected to carry the screen's class name.
        assertEquals("Html46203", started.getStringExtra(Intent.EXTRA_TEXT));
        // After the pick, beta must lead the rebuilt list.
        assertEquals("Beta", shareTargets(activity).getItem(0).getTitle().toString());

        // A second registry under the same history name, set to the same intent, must also rank
        // beta first, as it would after a restart.
        ActivityRegistry afterRestart = new ActivityRegistry(activity, ShareActionProvider.DEFAULT_HISTORY_NAME);
        afterRestart.setIntent(SEND);
        assertEquals("com.example.beta", afterRestart.getActivity(0).activityInfo.packageName);
    }

    @Test
    public void withNoAppThatTakesTheIntentShareOffersNothing() {
        SherlockActivity activity = Robolectric.setupActivity(Website385475.class);
        // No app is installed in this test, so the provider must report no submenu.
        assertFalse(ScreenTest.menu(activity).findItem(R.id.share).getActionProvider().hasSubMenu());
        SubMenu targets = shareTargets(activity);
        // The submenu may be absent or empty; either passes.
        assertTrue(targets == null || targets.size() == 0);
    }

    private static RankedActivity ranked(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // Ranking reads only the package name, so no label or application info is set.
        return new RankedActivity(info);
    }

    @Test
    public void eachPickCountsAndNewerPicksWeighMore() {
        RankedActivity alpha = ranked("alpha");
        RankedActivity beta = ranked("beta");
        RankedActivity gamma = ranked("gamma");
        // The starting order is the reverse of the expected one, so the ranking must reorder it.
        List<RankedActivity> targets = new ArrayList<RankedActivity>(Arrays.asList(gamma, beta, alpha));
        // From oldest to newest: alpha, alpha, beta, and a pick for "gone", which is not in the
        // list.
        List<ActivityUsage> picks = Arrays.asList(new ActivityUsage(new ComponentName("alpha", "A"), 1.0F),
                new ActivityUsage(new ComponentName("alpha", "A"), 1.0F), new ActivityUsage(new ComponentName("beta", "B"), 1.0F),
                new ActivityUsage(new ComponentName("gone", "G"), 1.0F));
        new ActivityRanker(null).rank(targets, picks);
        assertEquals(Arrays.asList(alpha, beta, gamma), targets);
        // Going from newest to oldest, the unmatched "gone" pick is skipped without decaying the
        // weight: beta gets 1.0, then alpha 0.95 and 0.95 × 0.95 = 0.9025, for 1.8525.
        assertEquals(0.95F + 0.95F * 0.95F, alpha.score, 1e-6F);
        assertEquals(1.0F, beta.score, 1e-6F);
    }
}
