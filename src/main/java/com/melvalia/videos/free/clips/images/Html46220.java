/*
 * Hosts a WebView in an action-bar activity and keeps the displayed page across lifecycle changes.
 * onCreate sets up the bar and WebView settings, then loads one of three things: an asset page
 * named by the intent, the history stored in the saved bundle, or a default string resource.
 * onCreateOptionsMenu records the refresh item that showProgress and hideProgress later change.
 * onSaveInstanceState fills the bundle that onCreate restores from. Start, resume, pause, stop,
 * destroy and back press forward to ActivityLifecycleHelper, and pause and resume also suspend and
 * revive the WebView and cookie syncing.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html46220 extends SherlockActivity {
    
    /**
     * One static provider is shared by all instances of this activity.
     */
    private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();
    int navigationMode = -1;
    /**
     * Stays null until the options menu is created, or for good if that menu lacks a refresh item.
     */
    private MenuItem refreshItem;
    private int pendingIndex = -1;
    WebView webView;
    boolean ready = false;
    /**
     * If true, onCreateOptionsMenu shows the spinner right after it finds the refresh item.
     */
    boolean showProgressOnMenu = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
    // Calls a no-argument WebView method by name, ignoring it where the platform lacks it
    private void invokeWebViewMethod(String name) {
        // Before onCreate assigns webView, this returns without doing anything.
        if (webView == null) {
            return;
        }
        try {
            // Only public methods are found; exceptions raised inside the invoked method come back
            // as InvocationTargetException and are dropped too.
            Method pause = WebView.class.getMethod(name);
            pause.invoke(webView);
        }
        catch (NoSuchMethodException e) {
        }
        catch (IllegalAccessException e) {
        }
        catch (InvocationTargetException e) {
        }
    }    

    protected final void showProgress() {
        if (refreshItem != null) {
            // Swaps the refresh icon for the progress layout; hideProgress clears it, and both do
            // nothing while refreshItem is null.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html46220);
        
        if (navigationMode > -1) {
        }
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupHome(actionBar, true, iconProvider.getIcon(this, "gallery"));
            ActionBarHelper.setTitle(actionBar, R.string.Html46220_activity_title);
        }
        
        // Has to run before onPause and onResume call CookieSyncManager.getInstance, which throws
        // IllegalStateException without a prior createInstance.
        CookieSyncManager.createInstance(this); 
        
        webView = ((WebView) findViewById(R.id.webView1));
        webView.setWebChromeClient(new WebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Html46220ViewClient(this));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // PluginState was added in API level 8; earlier versions skip the call.
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // With zoomEnabled true, zoom controls are on and pages load zoomed out onto a wide
        // viewport.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new WebDownloadListener(this));
        
        // nav becomes null if the intent has no such extra, so the test below checks null as well
        // as empty.
        String nav = "";
        Intent navigationIntent = getIntent();
        if (navigationIntent != null) {
            nav = navigationIntent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
        }
        // Saved state takes priority on recreation, then the intent page. Only a fresh start loads the
        // default content string.
        if (savedInstanceState == null && nav != null && !nav.equals("") && Website385475.isAssetRelativePage(nav)) {
            String url = "file:///android_asset/" + "Html46220" + nav;
            webView.loadUrl(url);
        }
        else if (savedInstanceState != null) {
            // Restores the history saved by onSaveInstanceState, so a recreated activity shows the
            // page it had.
            webView.restoreState(savedInstanceState);
        }
        else {
            webView.loadUrl(getString(R.string.Html46220_webview_content));
        }

        SessionTracker.track(this);

    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // DialogFactory builds dialog 0; any other id goes to the default, which returns null.
            case 0:
                return DialogFactory.createDialog(this);
            default:
                return super.onCreateDialog(id);
        } 
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenu(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history and is consumed; the default key handling runs only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reports handled even when webView is null; other items give false only when
        // neither ActionBarHelper nor the superclass takes them.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                    result = false;
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // The helper runs first here but last in onResume; after super the WebView is paused and
        // cookie sync stops.
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Runs on each start, so the navigation mode is set again whenever the activity comes back
        // into view.
        ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }

}
