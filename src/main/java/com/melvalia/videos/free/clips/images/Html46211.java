/*
 * Shows web content in one WebView under a Sherlock action bar. In onCreate it picks one source: a
 * packaged asset page named by the launching intent, the WebView's saved state, or a URL string
 * resource. The lifecycle callbacks report each stage to ActivityLifecycleHelper and pause or
 * resume the WebView and CookieSyncManager with the activity. The refresh menu item is captured
 * when the menu is built so its icon can be swapped for a spinner.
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

/**
 * Activity with a single WebView. The page comes from saved WebView state, otherwise from the
 * navigation extra, otherwise from the default content string.
 */
public class Html46211 extends SherlockActivity {

             /**
              * Assigned in onCreate from the layout. onKeyDown and onSaveInstanceState use it
              * without a null check, so they depend on onCreate having run.
              */
             WebView webView;
             /**
              * Stays null until onCreateOptionsMenu runs, so showProgress and hideProgress do
              * nothing before the menu exists.
              */
             private MenuItem refreshItem;
             int actionBarMode = -1;
             private static ActionBarIconProvider iconProvider =
        new ActionBarIconProvider();
private int savedIndex = -1;
                 

                boolean loadBlocked = false;
                boolean progressOnMenuCreate = false;
                boolean geolocationEnabled = false;
                /**
                 * One switch for four settings in onCreate: built-in zoom controls, zoom support,
                 * overview mode and wide viewport.
                 */
                private boolean zoomEnabled = true;

// Calls a no-argument WebView method by name; missing methods are skipped
private void invokeWebViewMethod(final String name) {
    if (webView != null) {
        try {
            final Class<?>[] args = new Class<?>[0];
            // getMethod with an empty parameter array finds only a public no-argument method. If
            // WebView has none by this name, it throws NoSuchMethodException.
            final Method m = WebView.class.getMethod(name, args);
            // An exception thrown inside the invoked method arrives wrapped in
            // InvocationTargetException and is dropped by the same catch.
            m.invoke(webView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignore) {
        }
    }
}
 

protected final void showProgress() {
    if (refreshItem != null) {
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

        setContentView(R.layout.html46211);
        final int actionBarMode = this.actionBarMode;
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
 
                    ActionBarHelper.setupHome(actionBar, true, iconProvider.getIcon(this, "gallery"));
        ActionBarHelper.setTitle(actionBar, R.string.Html46211_activity_title);
                      }

// Creates the singleton that onResume and onPause later fetch with getInstance, so it must exist
// before those callbacks.
CookieSyncManager.createInstance(this);

        webView  = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
              if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
 
webView.setWebViewClient(new Html46211WebViewClient(this));
              webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
     webView.setDownloadListener(new WebDownloadListener(this));

// getStringExtra returns null when the extra is absent, so the value checked below may be null as
// well as empty.
String navigationPage = "";
Intent intent = this.getIntent();
if (null != intent) {
    navigationPage = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
}
 
      if (null == savedInstanceState && null != navigationPage && !"".equals(navigationPage) && Website385475.isAssetRelativePage(navigationPage)) {
            String url = "file:///android_asset/Html46211" +
                            navigationPage;
            webView.loadUrl(url);
        } else if (null != savedInstanceState) {
            webView.restoreState(savedInstanceState);
        } else {

            // Reached with no saved state when the extra is null, empty or rejected by
            // Website385475.isAssetRelativePage.
            webView.loadUrl(this.getString(R.string.Html46211_webview_content));
            }

        SessionTracker.track(this);
 
    }

    @Override
    protected Dialog onCreateDialog (int id) {
        Dialog dialog;
        switch (id) {
            case 0: {
                dialog = DialogFactory.createDialog(this);
            } break;

            default: {
                dialog = super.onCreateDialog(id);
            } break;
        }

        return dialog;
    }

 

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater supportMenuInflater = getSupportMenuInflater();
    supportMenuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenu(supportMenuInflater, menu);
 
// Kept so showProgress can attach the spinner later. With progressOnMenuCreate set, the spinner
// appears as soon as the menu is built.
refreshItem = menu.findItem(R.id.refresh);
   if (progressOnMenuCreate) {
       showProgress();
   }
 
    return super.onCreateOptionsMenu(menu);
}

    @Override
    protected void onDestroy () {
        ActivityLifecycleHelper.onDestroy(this);
 
        super.onDestroy();

          }



    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

// The back key first steps back through WebView history, and returning true consumes it so the
// activity stays open. With no history left, the key goes to the platform handling.
if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
    webView.goBack();
return true;
} else {
            return super.onKeyDown(keyCode, event);
        }

                }

        @Override
         public boolean onOptionsItemSelected (MenuItem item) {
         
    // Stays true when refresh runs or ActionBarHelper reports the item handled. Only items nobody
    // handles take the superclass result.
    boolean retVal = true;

    switch (item.getItemId()) {
       case R.id.refresh: {
                if (null != webView) {
                    webView.reload();
                }
            } break;
 
      default: {
         if (!ActionBarHelper.handleMenuItem(this, item)) {
            retVal = super.onOptionsItemSelected(item);
         }
      }
   }
      return retVal;
   }
 

    @Override
    protected void onPause () {
        // The helper hears of the pause before the superclass. The WebView and cookie sync are
        // paused after it.
        ActivityLifecycleHelper.onPause(this);
 
       super.onPause();
invokeWebViewMethod("onPause");
CookieSyncManager.getInstance().stopSync();

          }



    @Override
    protected void onPrepareDialog (int id, Dialog dialog) {
            super.onPrepareDialog(id, dialog);
             }

 

    @Override
    protected void onResume () {
        super.onResume();

                 // Resumes what onPause suspended. The helper is told last, once the WebView and
                 // cookie sync are running.
                 invokeWebViewMethod("onResume");
CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
 
          }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
// This history is restored in onCreate whenever the activity is recreated.
super.onSaveInstanceState(outState);
webView.saveState(outState);
                 }

          

    @Override 
    protected void onStart () { 
                    super.onStart();    
        ActivityLifecycleHelper.onStart(this);
 
  // Runs on every start, so the stored mode is applied again each time the activity becomes
  // visible.
  ActionBarHelper.setNavigationMode(getSupportActionBar(), actionBarMode);
          }

    @Override 
    protected void onStop () { 
        super.onStop(); 
        ActivityLifecycleHelper.onStop(this);
 
          }

}
