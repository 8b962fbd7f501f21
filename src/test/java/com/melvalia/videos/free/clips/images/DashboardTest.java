package com.melvalia.videos.free.clips.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void startsOnTheDashboardWithTitlesAndIcons() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        ListView list = dashboard.getListView();
        assertEquals(48, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("Html46203", title.getText().toString());
        ImageView icon = list.getChildAt(0).findViewById(android.R.id.icon);
        assertNotNull(icon.getDrawable());
    }
}
