/*
 * Hosts a single WebView page with an action bar, a refresh menu and back-key history navigation.
 * onCreate sets up the action bar and WebView settings, then chooses what to show: a recreated
 * activity restores its saved WebView state, and a fresh one loads either the asset page named by
 * the intent extra or the default URL from resources. Pause, resume, start, stop, back and destroy
 * are reported to ActivityLifecycleHelper. onPause and onResume also pause and resume the WebView,
 * and stop and start cookie syncing.
 */
package com.melvalia.videos.free.clips.images;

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
import java.lang.reflect.Method;

public class Html46240 extends SherlockActivity {

	private MenuItem refreshItem;
	
	/**
	 * Handed to ActionBarHelper.setNavigationMode on each onStart; this class never assigns it
	 * after the initial -1.
	 */
	int actionBarDisplayOptions = -1;

	private int pendingIndex = -1;

	boolean loadingFlag = false; 
	
	WebView webView;
	private boolean zoomSupported = true;
	
	/**
	 * Read once the menu is built; when true the refresh item opens already showing the progress
	 * layout.
	 */
	boolean showProgressOnMenu = false;
	
	boolean geolocationEnabled = false;
	
	/**
	 * Reflective call so the WebView's onPause or onResume is used where it exists; every lookup
	 * or invocation failure is ignored.
	 */
	private void invokeWebViewMethod(String name) {
		if(webView == null)
			return;
		try {
			Method m = WebView.class.getMethod(name);
			m.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
	/**
	 * Backslashes count as separators, so "/android_asset/Html46240/x\..\y.html" becomes
	 * "/android_asset/Html46240/x/../y.html", holds a ".." segment and returns false. A path with
	 * no ".." segment returns true.
	 */
	private static boolean isInsideAssetFolder(String url) {
		String path = Uri.parse(url).getPath();
		if(path == null)
			return false;
		for(String segment : path.replace('\\', '/').split("/")) {
			if(segment.equals(".."))
				return false;
		}
		return true;
	}
	
	protected final void showProgress() {
		if(this.refreshItem != null)
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if(this.refreshItem != null)
			this.refreshItem.setActionView(null);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html46240);
		
		
		final ActionBar actionbar = getSupportActionBar();
		
		if(actionbar != null) {
			ActionBarHelper.setupHome(actionbar, true, iconProvider.getIcon(this, "gallery"));
			ActionBarHelper.setTitle(actionbar, R.string.Html46240_activity_title);
		}

		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());
		if(geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Html46240WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the running package name, so for a package "a.b" it is
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(this.zoomSupported);
		webView.getSettings().setSupportZoom(this.zoomSupported);
		webView.getSettings().setLoadWithOverviewMode(this.zoomSupported);
		webView.getSettings().setUseWideViewPort(this.zoomSupported);
		webView.setDownloadListener(new WebDownloadListener(this));
		// Stays empty when there is no intent; when the extra is missing it becomes null, and both
		// cases lead to the default page on a fresh start.
		String url = ""; 
		Intent i = getIntent();
		if(i != null) 
			url = i.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
		if(savedInstanceState == null && url != null && !url.equals("")) {
			url = "file:///android_asset/Html46240" + url;
			// If the extra is present but fails this check, the default page loads instead.
			if(isInsideAssetFolder(url))
				webView.loadUrl(url);
			else
				webView.loadUrl(getString(R.string.Html46240_webview_content));
		}
			
		else if(savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else
		webView.loadUrl(getString(R.string.Html46240_webview_content));

		SessionTracker.track(this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 0 comes from DialogFactory; any other id goes to the platform, which returns
		// null for ids it does not know.
		Dialog result = null;
		switch(id) {
		case 0:
			result = DialogFactory.createDialog(this);
			break;
		default:
			result = super.onCreateDialog(id);
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreateOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		// Looked up after both inflations so it refers to the refresh item in this menu instance.
		this.refreshItem = menu.findItem(R.id.refresh);
		if(showProgressOnMenu)
			showProgress();
	    return super.onCreateOptionsMenu(menu);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
	   super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh is always reported as handled, even when webView is null; other items go to
		// ActionBarHelper first and reach super only if it returns false.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if(webView != null)
				webView.reload();
			break;
		default:
			result = ActionBarHelper.handleMenuItem(this, item);
			if(!result)
				result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }    

    /* (non-Javadoc)
     * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // Runs in the reverse order of onPause: super first, then the WebView and cookie syncing,
        // and the helper last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }
	
    /* (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// The WebView state is saved with the activity's, and onCreate restores it on
    	// recreation.
    	super.onSaveInstanceState(outState);
    	webView.saveState(outState);
    }
    
	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		final ActionBar actionbar = getSupportActionBar();
		// Applied on every start, so the navigation mode is set again each time the activity
		// becomes visible.
		ActionBarHelper.setNavigationMode(actionbar, this.actionBarDisplayOptions);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
