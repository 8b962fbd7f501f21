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

public class Html46237 extends SherlockActivity {
	
    WebView webView;
	
	// Action Bar navigation mode
	int navigationMode = -1;
	
	// Action Bar icons
	private static ActionBarIconProvider actionBarIcons = new ActionBarIconProvider();
	
	private int spareIndex = -1;
	
	boolean unusedFlag = false;
	
	// Refresh menu item, shows a progress spinner while loading
	private MenuItem refreshItem;
	
	// Show the progress spinner as soon as the options menu is created
	boolean showProgressOnMenu = false;
	
	// Geolocation settings
	boolean geolocationEnabled = false;
	
	// Zoom settings
	private boolean zoomEnabled = true;
	
	/*
	 * Calls a no-argument WebView method by reflection, ignoring any failure.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// Looked up by name at run time so the call compiles against any platform level;
				// if the method is missing, inaccessible or throws, the WebView is left as it was.
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// ignore
			} catch (IllegalAccessException e) {
				// ignore
			} catch (InvocationTargetException e) {
				// ignore
			}
		}
	}
	
    /*
	 * Display a progress spinner if the underlying menu item exists.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/*
	 * Hide the progress spinner if the underlying menu item exists.
	 */
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		
		ActivityLifecycleHelper.onBackPressed(this);
		
		super.onBackPressed();
	}
	
    
    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html46237);
        
        // Setup Action Bar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHome(actionBar, true, actionBarIcons.getIcon(this, "gallery"));
			ActionBarHelper.setTitle(actionBar, R.string.Html46237_activity_title);
		}
        
        // Must run before onPause and onResume, which call CookieSyncManager.getInstance() and
        // need an instance to exist.
        CookieSyncManager.createInstance(this);
        // onKeyDown and onSaveInstanceState use webView without a null check and rely on this
        // assignment.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
        
        // setup geolocation
   		if (geolocationEnabled) {
   			// Runs only when the flag is set true; the field starts false.
   			webView.getSettings().setGeolocationEnabled(true);
   		}
   		
        webView.setWebViewClient(new Html46237WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
         
     	// setup db
 		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
 		webView.getSettings().setLightTouchEnabled(true);
 		webView.getSettings().setDatabaseEnabled(true);
 		// A package name "a.b" gives "/data/data/a.b/databases/".
 		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
 		webView.getSettings().setDomStorageEnabled(true);
 		
 		// setPluginState needs API 8 (2.2 Froyo) or higher
 		if(Build.VERSION.SDK_INT > 7) {
 			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
 		}
 		
 		// Zoom controls
 		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
 		// This and the three settings around it follow the one flag, so turning zoom off also
 		// turns off overview loading and the wide viewport.
 		webView.getSettings().setSupportZoom(zoomEnabled);
 		
 		// Enable use of wide viewport
 		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
 		webView.getSettings().setUseWideViewPort(zoomEnabled);
 		
 		// File Downloader Support
 		webView.setDownloadListener(new WebDownloadListener(this));
     
		// Look at any extras
   		String page = "";
   	
   		Intent currentIntent = getIntent();
   		if (currentIntent != null) {
   			
   			// Get any value for page
   			page = currentIntent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
   		}
        
     	// Load the page
	    if(savedInstanceState == null && page != null && !page.equals("") && Website385475.isAssetRelativePage(page)) {
	    	String url = "file:///android_asset/Html46237" + page;
	        webView.loadUrl(url);
	    } else {
		    // Otherwise check Bundle
	        if (savedInstanceState != null) {
	            // Saved history wins on recreation. On a fresh start a non-empty extra wins, and
	            // the default page loads only when it is absent. An empty string counts as absent.
	            webView.restoreState(savedInstanceState);
	        } else {
	        	
		    	// Load the default page 
		        webView.loadUrl(getString(R.string.Html46237_webview_content));
	        }
	    }
        
	 	SessionTracker.track(this);
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog wd;
		switch (id) {
		case 0:
			wd = DialogFactory.createDialog(this);
			break;
		default:
			wd = super.onCreateDialog(id);
		}
		return wd;
	}
    
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();

		menuInflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.inflateMenu(menuInflater, menu);
		
		// Kept so the show and hide methods can swap the action view later. It stays null if the
		// inflated menu has no refresh item, and both methods then do nothing.
		refreshItem = menu.findItem(R.id.refresh);
		// Covers loading that started before the menu existed, since showRefreshProgress does
		// nothing while refreshItem is null.
		if (showProgressOnMenu) {
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Refresh is reported as handled even when there is no WebView to reload.
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Other items go to ActionBarHelper first. handled stays true when it takes them;
			// otherwise the superclass decides.
			if (ActionBarHelper.handleMenuItem(this, item)) {
			} else {
				handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first walks the WebView history. Only when there is none does the key reach the
	    // activity and close it through onBackPressed.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
    
    @Override
    protected void onPause() {
	    ActivityLifecycleHelper.onPause(this);
		super.onPause();
		// ActivityLifecycle is told of the pause before super here, and of the resume after super
		// in onResume.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onPrepareDialog(int, android.app.Dialog)
     */
    @Override
    protected void onPrepareDialog(int dialogId, Dialog dialog) {
    	super.onPrepareDialog(dialogId, dialog);
    }
   
    @Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	    ActivityLifecycleHelper.onResume(this);
	}
   
    /* (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
   
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHelper.onStart(this);
		
		// Set the current action bar navigation mode
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}
	
	protected void onStop() {
		super.onStop();
		
		ActivityLifecycleHelper.onStop(this);
	}
	
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}
}
