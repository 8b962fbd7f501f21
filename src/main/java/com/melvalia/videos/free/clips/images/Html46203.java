/*
 * Shows bundled HTML in a WebView inside an action-bar activity with a refresh item and back-key
 * history navigation. onCreate configures the WebView and then picks what to show: saved WebView
 * state on recreation, otherwise the asset page named by the NAVIGATION_PAGE extra when its path
 * has no ".." segment, otherwise the default content string. The lifecycle callbacks forward to
 * ActivityLifecycleHelper and pause or resume both the WebView and cookie syncing. refreshItem is
 * set only once the options menu is built, so the progress methods do nothing before that.
 */
package com.melvalia.videos.free.clips.images;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

public class Html46203 extends SherlockActivity {
  /**
   * Passed to ActionBarHelper.setNavigationMode on every onStart; it is -1 unless changed before
   * then.
   */
  int navigationIndex = -1; 
  private int savedIndex = -1;
  boolean pendingFlag = false;
  /**
   * Static, so one provider serves every instance; it supplies the home icon for the "gallery"
   * key.
   */
  private static ActionBarIconProvider galleryHelper = new ActionBarIconProvider();  
  WebView webView;
  boolean progressPending = false;
  private MenuItem refreshItem;
  boolean geolocationEnabled = false;
  /**
   * A single switch for four zoom and viewport settings, applied together in onCreate.
   */
  private boolean zoomEnabled = true;
  
  // Calls a no-argument WebView method by name; ignored where it is unavailable.
  @SuppressLint("NewApi")
private void invokeWebViewMethod(String methodName) { 
    if (webView != null) {
      try {
        // getMethod sees only public methods; an exception thrown inside the called method arrives
        // wrapped in InvocationTargetException and is dropped like the others.
        WebView.class.getMethod(methodName).invoke(webView); 
      } catch(NoSuchMethodException nsme) {

      } catch(IllegalAccessException iae) {

      } catch(InvocationTargetException ite) {
        
      } 
    }
  }

  // True when the URL path has no parent-directory segments.
  private static boolean staysInAssetFolder(String url) {
    // Uri.getPath returns the decoded path, so an escaped "%2E%2E" segment is also seen as "..".
    // Example: extra "/../x.html" gives path "/android_asset/Html46203/../x.html", which is
    // rejected.
    String path = Uri.parse(url).getPath();
    if (path == null) {
      return false;
    }
    // Backslashes become slashes first so "..\" segments count too; the empty segment before the
    // leading slash never matches.
    for (String segment : path.replace('\\', '/').split("/")) {
      if (segment.equals("..")) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Swaps the refresh button for an indeterminate spinner layout; this is a no-op until
   * onCreateOptionsMenu has set refreshItem.
   */
  protected final void showProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }

  /**
   * Clearing the action view brings back the plain refresh item.
   */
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
    setContentView(R.layout.html46203);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.setupHome(actionBar, true, galleryHelper.getIcon(this, "gallery"));
      ActionBarHelper.setTitle(actionBar, R.string.Html46203_activity_title);
    }
   
    // Creates the CookieSyncManager singleton that onPause and onResume later fetch with
    // getInstance, so this must run before them.
    CookieSyncManager.createInstance(this);
  	// onKeyDown and onSaveInstanceState use webView without a null check and rely on this
  	// assignment.
  	webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new WebChromeClient());
    // geolocationEnabled is read only here, so changing it after onCreate has no effect.
    if (geolocationEnabled) { 
    	webView.getSettings().setGeolocationEnabled(true);    	
    }
    webView.setWebViewClient(new Html46203WebViewClient(this));
	webView.getSettings().setJavaScriptEnabled(true);
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
	webView.getSettings().setDatabaseEnabled(true);
	String dir = "/data/data/" + getPackageName() + "/databases/"; 	
	webView.getSettings().setDatabasePath(dir);
	webView.getSettings().setDomStorageEnabled(true);
	if (Build.VERSION.SDK_INT > 7) {
	  webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	}
	webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	webView.getSettings().setSupportZoom(zoomEnabled);
	webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	webView.getSettings().setUseWideViewPort(zoomEnabled);

    webView.setDownloadListener(new WebDownloadListener(this));
 	// Stays empty without an intent; getStringExtra gives null when the extra is absent, and both
 	// cases lead to the default content.
 	String indexPage = "";
    Intent intent = getIntent();
    if (intent != null) {
      indexPage = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
    }
    // Saved WebView state is restored on recreation. On a fresh start a non-empty page extra wins
    // over the default content.
    if (savedInstanceState != null || indexPage == null || indexPage.equals("")) {
      if (savedInstanceState != null) {
        webView.restoreState(savedInstanceState);
      } else {
	    webView.loadUrl(getString(R.string.Html46203_webview_content));
      }
    } else {
      String urlStart = "file:///android_asset/Html46203";
      String fullUrl = urlStart + indexPage;
      // A rejected path falls back to the default content rather than loading nothing.
      if (staysInAssetFolder(fullUrl)) {
        webView.loadUrl(fullUrl);
      } else {
        webView.loadUrl(getString(R.string.Html46203_webview_content));
      }
    }

    SessionTracker.track(this);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch(id) {
      // Only id 0 is built here; any other id goes to the superclass.
      case 0 : dialog = DialogFactory.createDialog(this); break;
      default: dialog = super.onCreateDialog(id);
    }
    return dialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean retValue = true;
    // Inflate the menu; this adds items to the action bar if it is present.
    MenuInflater menuInflater = getSupportMenuInflater();
    menuInflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.inflateMenu(menuInflater, menu);
    // Cached for showProgress and hideProgress; if progressPending is set, the spinner appears as
    // soon as the menu exists.
    refreshItem = menu.findItem(R.id.refresh);
    if (progressPending) {
      showProgress();
    }
    retValue = super.onCreateOptionsMenu(menu);
    return retValue;
  }


  @Override
  protected void onDestroy() {
    ActivityLifecycleHelper.onDestroy(this);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean retValue = true;
    // Back first walks the WebView history and is consumed with true; only on the first page does
    // the activity handle the key.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
       webView.goBack();
    } else {
      retValue = super.onKeyDown(keyCode, event);
    }
    return retValue;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
   boolean retValue = true;
   switch (item.getItemId()) {
     case R.id.refresh:
         if (webView != null) {
           webView.reload();    			
         } break;
     default:
        // The method returns false only when neither ActionBarHelper nor the superclass handled
        // the item.
        if (!ActionBarHelper.handleMenuItem(this, item)) {
          if (!super.onOptionsItemSelected(item)) {
            retValue = false;
          }
        } break;    	 
   }
   return retValue;
  }

  @Override
  protected void onPause() {
    // On pause the helper runs before the framework and the WebView is paused afterwards; onResume
    // runs these steps in reverse order.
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
  protected void onSaveInstanceState(Bundle icicle) {
    super.onSaveInstanceState(icicle);
    // Stores the WebView history in the bundle that onCreate later hands to restoreState.
    webView.saveState(icicle);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityLifecycleHelper.onStart(this);
    ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationIndex); 
  }

  @Override
  protected void onStop() {
    super.onStop();
    ActivityLifecycleHelper.onStop(this);
  }

}
