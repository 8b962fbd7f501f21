/*
 * Builds the action bar's Share submenu from an ActivityRegistry stored under the history file
 * name. Every query first calls model(), which finds the hosting Activity, sets a fresh
 * ACTION_SEND text/plain intent that carries the activity's title, and stores the registry as
 * readiness. hasSubMenu then asks the ReadinessCheck. onPrepareSubMenu lists the registry's
 * activities in index order, each one wired to a ShareItemClickListener.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The Share item: its submenu lists the apps that take the screen's title as plain text, the most
 * used first.
 */
public class ShareActionProvider extends ActionProvider {
    static final String DEFAULT_HISTORY_NAME = "share_history.txt";
    final Context context;
    final String historyName = DEFAULT_HISTORY_NAME;
    Readiness readiness;
    /**
     * hasSubMenu always runs model() before asking this check.
     */
    private final VisibilityCheck visibilityCheck = new ReadinessCheck(this);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    // The history's model, with the share intent set afresh from the screen that holds the menu.
    private ActivityRegistry model() {
        Context screen = context;
        // Unwraps ContextWrapper layers until it reaches an Activity; the cast below needs the
        // context to lead to one.
        while (!(screen instanceof Activity) && screen instanceof ContextWrapper) {
            screen = ((ContextWrapper) screen).getBaseContext();
        }
        ActivityRegistry registry = ActivityRegistry.get(context, historyName);
        registry.setIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, ((Activity) screen).getTitle()));
        readiness = registry;
        return registry;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        model();
        return visibilityCheck.hasVisibleAction();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first, so repeated preparations do not pile up duplicate items.
        subMenu.clear();
        ActivityRegistry registry = model();
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < registry.getActivityCount(); i++) {
            ResolveInfo info = registry.getActivity(i);
            // Both the item id and the order are the registry index, so the third activity becomes
            // item 2 at position 2.
            subMenu.add(0, i, i, info.loadLabel(packageManager))
                    .setIcon(info.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
