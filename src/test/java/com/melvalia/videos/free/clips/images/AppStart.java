/*
 * Boots the dashboard under Robolectric and builds every list row itself, pumping the main looper
 * until the icons come in. It prints each row's title and whether it has an icon, then clicks one
 * row and captures the intent the dashboard started, adding the optional page extra. Finally it
 * builds the screen that intent names and prints its action-bar title and the URL its WebView
 * loaded last. Every step that waits on posted work runs the main looper by hand, because
 * Robolectric does not run it on its own.
 */
package com.melvalia.videos.free.clips.images;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: prints the dashboard, taps a row (the screen
 * named by -Dscreen, else the first) and prints the screen it opens (-Dpage: the page to open).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        ListView list = dashboard.getListView();
        ListAdapter adapter = list.getAdapter();
        // Each row is built with a null convertView, so every position gets its own view and none
        // is recycled; the array keeps the rows so icons delivered later land in them.
        View[] rows = new View[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.getView(i, null, list);
        }
        // The icons load on the loader's threads and arrive through the main thread.
        for (int wait = 0; wait < 50 && ((ImageView) rows[rows.length - 1].findViewById(android.R.id.icon)).getDrawable() == null; wait++) {
            // At most 50 rounds of 100 ms, about 5 s; only the last row's icon is checked, so an
            // earlier row can still print [no icon] if its icon is slower.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== Dashboard");
        for (View row : rows) {
            boolean icon = ((ImageView) row.findViewById(android.R.id.icon)).getDrawable() != null;
            System.out.println(((TextView) row.findViewById(android.R.id.text1)).getText() + (icon ? "  [icon]" : "  [no icon]"));
        }
        String screen = System.getProperty("screen");
        // A missing or empty -Dscreen picks position 0; a name not in the array gives -1 from
        // indexOf, which stops the run below; the array's order is taken as the list's row order.
        int position = screen == null || screen.isEmpty() ? 0
                : Arrays.asList(dashboard.getResources().getStringArray(R.array.activity_000_classes)).indexOf(screen);
        if (position < 0) {
            System.out.println("No screen named " + screen);
            return;
        }
        shadowOf(list).performItemClick(position);
        // The click's work is posted, so the looper must idle before the started intent can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        String page = System.getProperty("page");
        if (page != null && !page.isEmpty()) {
            // The extra goes into the captured intent before the screen is built from it, so the
            // screen sees it when it is created.
            intent.putExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE", page);
        }
        Class<? extends SherlockActivity> screenClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(SherlockActivity.class);
        // setup() runs create, start, post-create, resume and makes the activity visible, so the
        // WebView has loaded its page by the time it is read.
        SherlockActivity opened = Robolectric.buildActivity(screenClass, intent).setup().get();
        System.out.println("== Opened " + screenClass.getSimpleName());
        System.out.println("title: " + opened.getSupportActionBar().getTitle());
        System.out.println("page:  " + shadowOf((WebView) opened.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
