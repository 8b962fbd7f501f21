/*
 * Parameterized Robolectric tests that run once for each screen name from ScreenTest.screens();
 * each name is resolved by reflection to a SherlockActivity in this package, and names starting
 * with Website switch to the website expectations. The tests check the bar's title, home-as-up
 * option and home icon. They check that home starts Dashboard with FLAG_ACTIVITY_CLEAR_TOP while
 * an unknown item returns false, that a navigation mode stored in the screen is reapplied on every
 * restart, and that dialog 0 carries the app name and closes on its positive button.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The action bar: title, icon, menus and home, through every screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActionBarTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return ScreenTest.screens();
    }

    private final Class<? extends SherlockActivity> screen;
    private final boolean website;

    public ActionBarTest(String name) throws ClassNotFoundException {
        // A name that does not resolve throws ClassNotFoundException, and asSubclass throws
        // ClassCastException for a class that is not a SherlockActivity; either one fails that
        // run.
        screen = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(SherlockActivity.class);
        website = name.startsWith("Website");
    }

    @Test
    public void showsTitleGalleryIconAndHomeAsUpOnTheHtmlScreens() {
        SherlockActivity activity = Robolectric.setupActivity(screen);
        ActionBar bar = activity.getSupportActionBar();
        // For example, Html46232 expects the title Html46232, while every Website screen expects
        // the app name.
        assertEquals(website ? activity.getString(R.string.app_name) : screen.getSimpleName(), bar.getTitle().toString());
        assertEquals(!website, (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
        // On every screen, the home view's drawable must have come from R.drawable.gallery.
        assertEquals(R.drawable.gallery, shadowOf(home.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeGoesBackToTheDashboardAndOtherItemsAreLeftToTheSuperclass() {
        SherlockActivity activity = Robolectric.setupActivity(screen);
        MenuBuilder menu = new MenuBuilder(activity);
        assertTrue(activity.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Home")));
        // Idled so that navigation queued on the main looper has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(activity.onOptionsItemSelected(menu.add(0, 12345, 0, "Other")));
    }

    private static void restart(ActivityController<?> controller) {
        // Cycles the same instance through stop and start, so onRestart, onStart and onResume run
        // again without creating a new activity.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void aChosenNavigationModeIsAppliedOnEveryStart() throws Exception {
        ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(screen).setup();
        ActionBar bar = controller.get().getSupportActionBar();
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        restart(controller);
        // Website screens resolve "none chosen" to the bar's mode at creation, standard.
        assertEquals(website ? ActionBar.NAVIGATION_MODE_STANDARD : ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());

        // The screen's one package-visible int is its chosen navigation value.
        for (Field field : screen.getDeclaredFields()) {
            // getDeclaredFields sees only fields declared by the screen class itself, not
            // inherited ones.
            if (field.getType() == int.class && !Modifier.isPrivate(field.getModifiers())) {
                field.setInt(controller.get(), ActionBar.NAVIGATION_MODE_TABS);
            }
        }
        restart(controller);
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        // Setting the bar directly leaves the stored choice unchanged, so the next restart puts
        // TABS back.
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        restart(controller);
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
    }

    @Test
    public void dialogZeroNamesTheAppAndOkDismissesIt() {
        SherlockActivity activity = Robolectric.setupActivity(screen);
        activity.showDialog(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the dismissal has been processed before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
