/*
 * Lists the screens named by two parallel string arrays; each row gets its icon from an IconLoader
 * that works on a background thread. Each row view queues an icon request under the loader task's
 * lock and starts a new thread on that task. A tap launches the class name at the same position,
 * and the loader's icons are recycled when the screen is destroyed.
 */
package com.melvalia.videos.free.clips.images;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The start: lists the screens with their titles and icons, and opens the one tapped.
 */
public class Dashboard extends SherlockListActivity {
    private IconLoader iconLoader;
    private String[] titles;
    private String[] classNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = getResources().getStringArray(R.array.activity_000_titles);
        // Must match the titles array in length and order, since one position indexes both.
        classNames = getResources().getStringArray(R.array.activity_000_classes);
        iconLoader = new IconLoader(new LruDrawableCache(this), this);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.activity_list_item, android.R.id.text1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ImageView icon = (ImageView) row.findViewById(android.R.id.icon);
                // Cleared first so a reused row shows no earlier row's icon while the new one
                // loads.
                icon.setImageDrawable(null);
                icon.setTag(position);
                IconRequest request = new IconRequest(iconLoader);
                request.position = position;
                request.callback = new ImageViewTarget(icon, position);
                // The loader's task drains the queue holding its own lock, so a thread started
                // while the last one still runs waits for it, then takes what is left.
                synchronized (iconLoader.loaderTask) {
                    iconLoader.pendingRequests.add(request);
                }
                iconLoader.loaderThread = new Thread(iconLoader.loaderTask);
                iconLoader.loaderThread.start();
                return row;
            }
        });
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // Position 2, for example, opens classNames[2] with titles[2] as its title.
        ActivityLauncher.launchActivityByName(this, classNames[position], titles[position]);
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy runs.
        iconLoader.recycleIcons();
        super.onDestroy();
    }
}
