/*
 * Tests the dashboard list: its 48 rows show titles and icons, icon deliveries reach only the row
 * still showing that position, and a tap starts the row's screen. Icons are loaded off the main
 * thread and handed over through the main looper, so each test idles that looper itself. The
 * middle test drives the icon loader directly: it fills its pending queue by hand and runs its
 * task on the test thread.
 */
package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    // Lets the loader threads deliver to the main thread until every icon is in, for 5 s at most.
    private static void awaitIcons(ImageView[] icons) throws InterruptedException {
        // 100 rounds of 50 ms, about 5 s; on timeout it returns quietly, so the caller's own
        // assertions report the missing icons.
        for (int wait = 0; wait < 100; wait++) {
            // Idling before the check lets deliveries already posted count before any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView icon : icons) {
                // The &= keeps scanning every icon; one null makes the round fail.
                all &= icon.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void startsOnTheDashboardWhoseRowsShowTitlesAndIcons() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        ListView list = dashboard.getListView();
        ListAdapter rows = list.getAdapter();
        // 48 rows: the 40 Html and the 8 Website screens that ScreenTest lists.
        assertEquals(48, rows.getCount());
        ImageView[] icons = new ImageView[rows.getCount()];
        View[] views = new View[rows.getCount()];
        for (int i = 0; i < icons.length; i++) {
            // A null convertView gives each position a fresh row, so one row is never shared by
            // two icons.
            views[i] = rows.getView(i, null, list);
            icons[i] = (ImageView) views[i].findViewById(android.R.id.icon);
        }
        awaitIcons(icons);
        assertEquals("Html46203", ((TextView) views[0].findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Website385482", ((TextView) views[47].findViewById(android.R.id.text1)).getText().toString());
        for (ImageView icon : icons) {
            assertTrue(icon.getDrawable() != null);
        }
    }

    @Test
    public void anIconReachesOnlyTheRowStillShowingItsPosition() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        // A bare ImageView stands in for a row; its tag holds the position the row shows now.
        ImageView row = new ImageView(dashboard);
        row.setTag(7);
        // The row was recycled for position 9 before the icon of 7 came.
        ImageViewTarget late = new ImageViewTarget(row, 7);
        // The tag moves to 9 after the target for 7 exists, so the late icon for 7 must be dropped
        // and the row stays empty.
        row.setTag(9);
        late.onDrawableLoaded(new ColorDrawable());
        assertNull(row.getDrawable());
        Drawable icon = new ColorDrawable();
        new ImageViewTarget(row, 9).onDrawableLoaded(icon);
        assertSame(icon, row.getDrawable());

        // The loader is built apart from the dashboard, so only the requests added here are in its
        // queue.
        IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
        final List<Drawable> delivered = new ArrayList<Drawable>();
        // With 48 rows the valid positions are 0 to 47, so 48 and -1 are out of range; 0 appears
        // twice to reach the cache.
        for (int position : new int[] {48, -1, 0, 0}) {
            IconRequest request = new IconRequest(loader);
            request.position = position;
            request.callback = new DrawableCallback() {
                @Override
                public void onDrawableLoaded(Drawable drawable) {
                    delivered.add(drawable);
                }
            };
            loader.pendingRequests.add(request);
        }
        // Recycled, even twice, the icons are reloaded for the next request.
        loader.recycleIcons();
        // A second recycle right after the first must do no harm.
        loader.recycleIcons();
        // The loader task runs on the test thread, so every request is handled before the idle
        // below.
        loader.loaderTask.run();
        // Callbacks are posted to the main looper; 48 and -1 give none and the two requests for 0
        // give one each, hence 2.
        shadowOf(Looper.getMainLooper()).idle();
        // Out of range: no callback; position 0 twice: loaded, then from the cache.
        assertEquals(2, delivered.size());
    }

    @Test
    public void aTapOpensTheRowsScreen() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        // Rows 0 to 39 are the Html screens, so row 44 is the fifth Website screen: 385475 + 4 =
        // 385479.
        shadowOf(dashboard.getListView()).performItemClick(44);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website385479.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set on the started intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
