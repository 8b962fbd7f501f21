/*
 * Robolectric tests of the banner flow on Html46219 and the website screens. requests() counts log
 * entries tagged AdRequest, AdRequest.setTestFill decides whether requests fill, and settle()
 * advances the main looper so posted work and slides finish. The tests check that an unfilled
 * banner is requested twice and its SlidingPanel ends GONE, and that a fill shows the panel. They
 * also check how AdManager picks a network and falls back, and that a shown panel is visible again
 * after recreation through saved state.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Reset after every test, so a fill turned on by one test does not carry into the next.
     */
    @After
    public void noFill() {
        AdRequest.setTestFill(false);
    }

    private static int requests() {
        // Counts on each ad request writing one log entry under this tag; ShadowLog.clear() brings
        // the count back to zero.
        return ShadowLog.getLogsForTag("AdRequest").size();
    }

    // Runs what is due, then lets the slide animations end.
    private static void settle() {
        // One second is well past SlidingPanel's 300 ms slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View panel(Activity activity) {
        // Looked up under contentLayout, so the panel must sit inside that view.
        return activity.findViewById(R.id.contentLayout).findViewById(R.id.adPanel);
    }

    @Test
    public void aBannerThatDoesNotFillIsTriedOnceMoreThenHidden() {
        String[] screens = {"Html46219", "Website385475", "Website385476", "Website385477", "Website385478",
                "Website385479", "Website385480", "Website385481", "Website385482"};
        for (String name : screens) {
            // Cleared for each screen, so each screen's count starts at zero.
            ShadowLog.clear();
            SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(screenClass(name)).setup().get();
            ViewGroup panel = (ViewGroup) panel(activity);
            assertTrue(panel instanceof SlidingPanel);
            assertTrue(panel.getChildAt(0) instanceof AdView);
            settle();
            // With no fill, the first request plus one retry makes 2, and the panel ends GONE.
            assertEquals(name, 2, requests());
            assertEquals(name, View.GONE, panel.getVisibility());
        }
    }

    private static Class<? extends Activity> screenClass(String name) {
        try {
            return Class.forName(AdTest.class.getPackage().getName() + "." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFilledBannerShowsAndRestartsTheFallbackChain() {
        // Only create() runs here, unlike setup() in the other tests.
        ActivityController<Html46219> controller = Robolectric.buildActivity(Html46219.class).create();
        // The pick's request is answered "no fill"; the retry fills.
        AdRequest.setTestFill(true);
        settle();
        Html46219 activity = controller.get();
        assertEquals(2, requests());
        assertEquals(View.VISIBLE, panel(activity).getVisibility());
        AdManager manager = new AdManager();
        View content = activity.findViewById(R.id.contentLayout);
        // Given the content view, the fallback makes one more request, so the count is 3.
        manager.loadNextFallbackNetwork(activity, content);
        assertEquals(3, requests());

        // A shown banner that stops filling slides out and ends hidden.
        AdRequest.setTestFill(false);
        // Re-picked before falling back again; that request gets no fill, and settle() lets the
        // panel slide out.
        manager.pickNetwork();
        manager.loadNextFallbackNetwork(activity, content);
        settle();
        assertEquals(View.GONE, panel(activity).getVisibility());
    }

    @Test
    public void theManagersPickAndFallBackAsWritten() {
        Activity activity = Robolectric.buildActivity(Html46219.class).setup().get();
        View content = activity.findViewById(R.id.contentLayout);
        settle();
        int asked = requests();
        AdManager manager = new AdManager();
        // The chain is spent: nothing is left past AdMob.
        manager.loadNextFallbackNetwork(activity, content);
        assertEquals(asked, requests());
        AdNetwork picked = manager.pickNetwork();
        assertTrue(picked instanceof AdNetworkOne);
        // Repeated calls return the same network instance.
        assertSame(picked, manager.pickNetwork());
        // Neither a null content view nor a fresh AdNetworkManager adds a request, as the next
        // check shows.
        manager.loadNextFallbackNetwork(activity, null);
        new AdNetworkManager().loadNextFallbackNetwork(activity, content);
        assertEquals(asked, requests());
        // The same manager, given the content view again, asks once more: asked + 1.
        manager.loadNextFallbackNetwork(activity, content);
        assertEquals(asked + 1, requests());
    }

    @Test
    public void aShownPanelIsShownAgainAfterTheScreenIsRecreated() {
        AdRequest.setTestFill(true);
        ActivityController<Html46219> controller = Robolectric.buildActivity(Html46219.class).setup();
        settle();
        assertEquals(View.VISIBLE, panel(controller.get()).getVisibility());
        Bundle saved = new Bundle();
        // Saved while the panel is visible, so SlidingPanel.SavedState carries shown as true.
        controller.saveInstanceState(saved);
        // The new screen's own request finds nothing to fill; the panel shows from its saved state.
        AdRequest.setTestFill(false);
        ActivityController<Html46219> recreated =
                Robolectric.buildActivity(Html46219.class).create(saved).start().restoreInstanceState(saved);
        assertEquals(View.VISIBLE, panel(recreated.get()).getVisibility());
    }
}
