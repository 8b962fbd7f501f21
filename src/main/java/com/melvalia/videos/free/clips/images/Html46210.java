/*
 * Shows an HTML page in a WebView inside an action-bar activity. onCreate configures the WebView
 * and picks its content: on a fresh start, an accepted navigation-page extra under the Html46210
 * asset folder; on recreation, the saved WebView history; otherwise the URL in a string resource.
 * Lifecycle callbacks report to ActivityLifecycleHelper, and pause and resume also stop or start
 * the WebView and cookie syncing. onCreateOptionsMenu stores the refresh item used by showProgress
 * and hideProgress to show or clear a spinner, so both do nothing until the menu exists.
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
 * Activity that handles the display of an assets HTML file.
 */
public class Html46210 extends SherlockActivity {

	/**
	 * Static, so all instances of this activity share one icon provider.
	 */
	private static ActionBarIconProvider actionBarIconProvider = new ActionBarIconProvider();
	WebView webView;
	int actionBarMode = -1;
    /**
     * Assigned in onCreateOptionsMenu; null before that, which showProgress and hideProgress
     * tolerate.
     */
    private MenuItem refreshItem;
	private int savedIndex = -1;
	boolean pendingFlag = false;
    /**
     * Read only when the menu is created, so progress requested before then is still shown.
     */
    boolean menuProgressVisible = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
    
	@Override
    protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        // Called by name through reflection so a WebView without a public onPause is skipped.
        invokeWebViewMethod("onPause");
        // Pairs with startSync in onResume; the singleton comes from createInstance in onCreate.
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog (int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
    }

	@Override
    protected void onResume() {
        // Reverse of onPause: framework, WebView, cookie sync, then the helper.
        super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Puts the WebView history into the bundle. onCreate restores it on recreation, before any
		// navigation page extra.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
    public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.setNavigationMode(this.getSupportActionBar(), actionBarMode);
	}
	
    @Override
    protected void onStop() {
    	super.onStop();
		ActivityLifecycleHelper.onStop(this);
    }
    
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html46210);
		ActionBar actionBar;

		actionBar = getSupportActionBar();
		// Skipped when the theme provides no action bar; the home icon is the provider's result
		// for "gallery".
		if (actionBar != null) {
			ActionBarHelper.setupHome(actionBar, true, actionBarIconProvider.getIcon(this, "gallery"));
			ActionBarHelper.setTitle(actionBar, R.string.Html46210_activity_title);
		}
		
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new WebChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		// Navigation inside the page is handled by Html46210WebViewClient, built with this
		// activity.
		webView.setWebViewClient(new Html46210WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For package p this yields "/data/data/p/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
		// Only API 8 and later have PluginState, so older platforms skip it.
		if (Build.VERSION.SDK_INT > 7) {
	        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new WebDownloadListener(this));


		String navigationPage = "";
    	Intent intent = getIntent();

    	if (intent != null) {
    		// getStringExtra yields null when the extra is absent, so the check below tests null
    		// before emptiness.
    		navigationPage = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
    	}

		// On a fresh start, a non-empty navigation page overrides the default content.
		if (savedInstanceState == null && navigationPage != null && !navigationPage.equals("") && Website385475.isAssetRelativePage(navigationPage)) {
			String url = "file:///android_asset/Html46210" + navigationPage;
			webView.loadUrl(url);
		} else {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				// Used on a fresh start when the extra is null, empty or refused by
				// Website385475.isAssetRelativePage.
				webView.loadUrl(getString(R.string.Html46210_webview_content));
			}
		}

		SessionTracker.track(this);
	}
	
	// Calls a no-argument WebView method by name, ignoring it where the platform lacks it.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// Looks up public no-argument methods only; lookup, access and invocation failures
				// are all ignored.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = true;
		// Back goes one page back in the WebView and is reported handled; with no history the
		// framework gets the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			isProcessed = super.onKeyDown(keyCode, event);
		}
		return isProcessed;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
		case 0:
			// Id 0 is the only dialog built here; other ids go to the framework.
			dialog = DialogFactory.createDialog(this);
			break;
			
		default:
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenu(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);

        // Applies a spinner that was requested before the refresh item existed.
        if (menuProgressVisible) {
        	showProgress();
        }

        return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean isProcessed = true;
    	
    	switch(item.getItemId()) {
    	case R.id.refresh:
    		if (webView != null) {
    			// Reloads the current page, keeping navigation done since onCreate.
    			webView.reload();
    		}
    		break;
    	
    	default:
    		// Items ActionBarHelper does not handle go to the framework, whose result is returned.
    		if (!ActionBarHelper.handleMenuItem(this, item)) { 
    			isProcessed = super.onOptionsItemSelected(item);
    		}
    	}
    	
        return isProcessed;
    }

    /*
     * Methods to manage progress and refresh button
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

}
