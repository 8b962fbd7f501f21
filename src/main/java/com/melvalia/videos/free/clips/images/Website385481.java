/*
 * Shows web content in a WebView activity with an action bar, a refresh menu item and back-key
 * navigation through the page history. onCreate sets up the action bar and the WebView settings,
 * then chooses what to show. It loads a page under this activity's asset folder named by an intent
 * extra, restores the history saved by onSaveInstanceState on recreation, or else loads a default
 * URL from a string resource. Lifecycle callbacks forward to ActivityLifecycleHelper and pause or
 * resume the WebView and cookie syncing alongside the activity.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website385481 extends SherlockActivity {
  WebView webView;
  
  /**
   * Shared by every instance of the activity; the static initializer creates it once, and onCreate
   * asks it for the home icon.
   */
  private static ActionBarIconProvider galleryLoader;
  
  /**
   * -1 marks the mode as not yet chosen; onCreate fills it from ActionBarHelper, and onStart
   * reapplies it as the navigation mode each time the activity starts.
   */
  int actionBarMode = -1;
    
  private MenuItem refreshItem;

  // Calls a no-argument WebView method by name, ignoring it when unavailable.
  private void invokeWebViewMethod(String methodName) {
    if (webView != null) {
      try {
        // getMethod finds only public methods that take no arguments, and any exception thrown by
        // the called method arrives as InvocationTargetException and is dropped as well.
        Method method = WebView.class.getMethod(methodName);
        method.invoke(webView);
      } catch (NoSuchMethodException e) {
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      }
    }
  }
  
  @SuppressWarnings("unused")
  private int cachedIndex = -1;
  
  boolean cacheEnabled = false;
  
  /**
   * Has no effect until onCreateOptionsMenu has stored refreshItem; progressVisible is what makes
   * a newly built menu show the progress view.
   */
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
    setContentView(R.layout.website385481);
    
    if (actionBarMode == -1) {
      actionBarMode = ActionBarHelper.getDefaultMode(this);
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.setupHome(actionBar, false, galleryLoader.getIcon(this, "gallery"));
      
      ActionBarHelper.applyMode(this, actionBar, actionBarMode);
    }
    
    CookieSyncManager.createInstance(this);
    
    webView = (WebView) this.findViewById(R.id.webView1);
    
    webView.setWebChromeClient(new WebChromeClient());
    
    if (geolocationEnabled) {
      webView.getSettings().setGeolocationEnabled(true);
    }
    
    webView.setWebViewClient(new Website385481WebViewClient(this));
    webView.getSettings().setJavaScriptEnabled(true);
    
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);

    webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true);
    if (android.os.Build.VERSION.SDK_INT > 7) {
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    // zoomEnabled is true and nothing here changes it, so zoom controls, zoom support, overview
    // mode and wide viewport all start on.
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    
    webView.setDownloadListener(new WebDownloadListener(this));
    
    {
        String apiPageRaw = "";
        Intent intent = getIntent();
        if (intent != null) {
            apiPageRaw = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
        }
        
        if (savedInstanceState == null && apiPageRaw != null && !apiPageRaw.equals("") && Website385475.isAssetRelativePage(apiPageRaw)) {
            String path = "file:///android_asset/Website385481" + apiPageRaw;
            webView.loadUrl(path);
        }
        else {
            // Saved history is restored on recreation; a fresh start without a usable page loads
            // the default.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else {
                webView.loadUrl(getString(R.string.Website385481_webview_content));
            }            
        }    
    }

    ActivityLifecycleHelper.setupAdLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdSizeType.NONE);
    SessionTracker.track(this);
  }
  
  @Override
  protected Dialog onCreateDialog(int id) {
      Dialog dialog = null;  
      switch(id) {
          case 0:
            dialog = DialogFactory.createDialog(this);
            break;
          default:
            dialog = super.onCreateDialog(id);
            break;
      }
      return dialog;
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {  
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    
    ActionBarHelper.inflateMenu(inflater, menu);
    
    // Kept so showProgress and hideProgress can swap this item's action view; it stays null if the
    // menu has no refresh item.
    this.refreshItem = menu.findItem(R.id.refresh);
    
    if (progressVisible) {
      showProgress();
    }
    
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  protected void onDestroy() {
    ActivityLifecycleHelper.onDestroy(this);
    super.onDestroy();
  }
  
  private boolean zoomEnabled = true;
  
  
  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {

    boolean result = false;
    
    // Consuming the back key while history remains keeps the activity open; once canGoBack is
    // false, the default key handling applies.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {    
      webView.goBack();
      result = true;    
    }
    else {
      result = super.onKeyDown(keyCode, event);
    }
    
    return result;
  }
  
  
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {

    // Starts true so a refresh counts as handled; other items reach the superclass only when
    // ActionBarHelper.handleMenuItem returns false.
    boolean result = true;
    switch(item.getItemId())  {
      case R.id.refresh:
        if (this.webView != null) {
          this.webView.reload();
        }
        break;
      default:
        if (!ActionBarHelper.handleMenuItem(this, item)) {
          result = super.onOptionsItemSelected(item);
        }
        break;
    }

    return result;
  }
  
  
  @Override
  protected void onPause() {
    ActivityLifecycleHelper.onPause(this);
    super.onPause();

    // The WebView is paused after the activity's own pause work, and cookie syncing stops until
    // onResume restarts it.
    invokeWebViewMethod("onPause");
    
    CookieSyncManager.getInstance().stopSync();
  }
  
  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
      super.onPrepareDialog(id, dialog);
  }
  
  boolean progressVisible = false;
  
  boolean geolocationEnabled = false;
  

  @Override
  protected void onResume() {
      super.onResume();
      
      // Mirrors onPause: the WebView resumes and cookie syncing restarts before the helper's
      // resume work runs.
      invokeWebViewMethod("onResume");
      
      CookieSyncManager.getInstance().startSync();
      ActivityLifecycleHelper.onResume(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
     // Stores the back/forward list that onCreate restores on recreation.
     super.onSaveInstanceState(outState);
     webView.saveState(outState);
  }
  
  
  @Override
  protected void onStart() {
    super.onStart();
    ActivityLifecycleHelper.onStart(this);
    ActionBarHelper.setNavigationMode(getSupportActionBar(), actionBarMode);
  }
   

  @Override
  protected void onStop() {
    super.onStop();
    ActivityLifecycleHelper.onStop(this);
  }
  
  static {
    galleryLoader = new ActionBarIconProvider();
  }
}
