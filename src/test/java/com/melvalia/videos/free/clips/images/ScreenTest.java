/*
 * A parameterized test that runs every check against each of the 48 screen classes, loaded by name
 * from the package. For each run the constructor resolves the class and works out its group of
 * four consecutive numbers. open() builds a controller from an intent that may carry a page, and
 * the tests pick which lifecycle steps to run. Page loads, the spinner, refresh, back, downloads,
 * pause/resume and lifecycle logging are all read from Robolectric's WebView shadow and the log.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** Page loading, spinner, refresh, back, download and pause, in every one of the 48 screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
    /**
     * The extra a screen reads for the page to open; AppStart puts the same literal into its
     * intent.
     */
    static final String PAGE = "com.melvalia.videos.free.clips.images.NAVIGATION_PAGE";

    /**
     * The name "{0}" labels each run with its class name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<Object[]>();
        // 46203 to 46242 inclusive is 40 Html screens; 385475 to 385482 adds 8 Website screens, 48
        // in all.
        for (int n = 46203; n <= 46242; n++) {
            screens.add(new Object[] {"Html" + n});
        }
        for (int n = 385475; n <= 385482; n++) {
            screens.add(new Object[] {"Website" + n});
        }
        return screens;
    }

    private final Class<? extends SherlockActivity> screen;
    private final String group;

    public ScreenTest(String name) throws ClassNotFoundException {
        screen = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(SherlockActivity.class);
        // Integer division rounds down to the first number of a block of four; e.g. Html46210
        // gives (46210 - 46203) / 4 * 4 = 4, so first is 46207, and Website385480 gives 5 / 4 * 4
        // = 4, so first is 385479.
        int first = name.startsWith("Html") ? 46203 + (Integer.parseInt(name.substring(4)) - 46203) / 4 * 4
                : 385475 + (Integer.parseInt(name.substring(7)) - 385475) / 4 * 4;
        // Html group names get a trailing "0" and Website names do not; e.g. Html46215 to
        // Html46218 all give "Html462150", the group tested for below.
        group = name.startsWith("Html") ? "Html" + first + "0" : "Website" + first;
    }

    private ActivityController<? extends SherlockActivity> open(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (page != null) {
            intent.putExtra(PAGE, page);
        }
        // Only built, not set up, so each test chooses the lifecycle steps it needs.
        return Robolectric.buildActivity(screen, intent);
    }

    private String asset(String page) {
        // The page is appended to the screen's asset folder, so it must start with "/".
        return "file:///android_asset/" + screen.getSimpleName() + page;
    }

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    // The options menu as the screen fills it.
    static Menu menu(SherlockActivity activity) {
        // Every call builds a new menu; the spinner checks keep one menu, because that is the menu
        // the screen filled last.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf(webView(activity));
    }

    @Test
    public void opensItsDefaultPageTheGivenPageOrTheSavedState() {
        assertEquals(asset("/index.html"), web(open(null).setup().get()).getLastLoadedUrl());
        assertEquals(asset("/b/page.html"), web(open("/b/page.html").setup().get()).getLastLoadedUrl());
        // Every screen is expected to open its default page when given a ".." path, even
        // Html46203, where the path would lead back to its own folder.
        assertEquals(asset("/index.html"), web(open("/../Html46203/index.html").setup().get()).getLastLoadedUrl());

        // Recreated, a screen opened on a page keeps the page the user went on to.
        ActivityController<? extends SherlockActivity> controller = open("/b/page.html").setup();
        // Stands in for the user following a link after the screen opened.
        web(controller.get()).pushEntryToHistory(asset("/second.html"));
        // The views' state is saved along with the WebView's.
        Bundle state = new Bundle();
        // The saved state must carry the view hierarchy's state, where the WebView's history goes.
        controller.saveInstanceState(state);
        assertTrue(state.containsKey("android:viewHierarchyState"));
        controller.recreate();
        // After recreation the screen must show second.html from its restored history, not the
        // page from the extra.
        assertEquals(asset("/second.html"), webView(controller.get()).getUrl());
    }

    @Test
    public void refreshShowsTheSpinnerWhileAPageLoads() {
        // For the four screens of group Html462150 the test expects no spinner after
        // onPageStarted; for every other screen it expects an action view on the refresh item.
        boolean clientsAsWritten = group.equals("Html462150");
        // Created only: the page start is fired by hand before any menu exists, so the menu built
        // afterwards must already reflect it.
        SherlockActivity activity = open(null).create().get();
        WebView webView = webView(activity);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, asset("/index.html"), null);
        Menu menu = menu(activity);
        assertEquals(!clientsAsWritten, menu.findItem(R.id.refresh).getActionView() != null);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, asset("/index.html"));
        // For every group, a finished page clears the refresh item's action view.
        assertNull(menu.findItem(R.id.refresh).getActionView());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, asset("/index.html"), null);
        assertEquals(!clientsAsWritten, menu.findItem(R.id.refresh).getActionView() != null);
        // false lets the WebView follow the link itself instead of handing it to another app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/"));
    }

    @Test
    public void refreshReloadsAndBackStepsThroughHistoryThenLeaves() {
        SherlockActivity activity = open(null).setup().get();
        ShadowWebView web = web(activity);
        // The refresh item must be handled, returning true, and reload the WebView exactly once.
        assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.refresh)));
        assertEquals(1, web.getReloadInvocations());

        web.setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, back is consumed by going back once, and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        // Down and then up are sent as a real key press would be; with no history, goBack stays at
        // 1 and the screen finishes.
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadOpensActionViewOnItsUrl() {
        SherlockActivity activity = open(null).setup().get();
        // The arguments are URL, user agent, content disposition, MIME type and length; the screen
        // must start ACTION_VIEW on the URL.
        web(activity).getDownloadListener().onDownloadStart("http://example.com/a.mp4", "agent", "", "video/mp4", 10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.com/a.mp4"), view.getData());

        // With no app that can view it, the download is dropped and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // for an intent that nothing resolves; the screen is expected to absorb it.
        web(activity).getDownloadListener().onDownloadStart("http://example.com/b.xyz", "agent", "", "x/y", 10);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pausingAndResumingReachTheWebView() {
        ActivityController<? extends SherlockActivity> controller = open(null).setup();
        ShadowWebView web = web(controller.get());
        controller.pause();
        assertTrue(web.wasOnPauseCalled());
        controller.resume();
        assertTrue(web.wasOnResumeCalled());
    }

    @Test
    public void everyLifecycleHookLogsItsEvent() {
        ActivityController<? extends SherlockActivity> controller = open(null).setup();
        // Called directly so the back hook logs even though the activity does not leave through a
        // key event.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActivityLifecycle")) {
            logged.add(item.msg);
        }
        for (String event : new String[] {"onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"}) {
            // Each hook must log "event" plus the full class name under the tag
            // "ActivityLifecycle".
            assertTrue(event, logged.contains(event + " " + screen.getName()));
        }
        // Robolectric clears ShadowLog between tests, so index 0 is this screen's first session
        // entry.
        assertEquals("screen view " + screen.getSimpleName(), ShadowLog.getLogsForTag("SessionTracker").get(0).msg);
    }
}
