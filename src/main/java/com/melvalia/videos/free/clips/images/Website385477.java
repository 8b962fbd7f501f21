/*
 * Shows one web page in a WebView inside an action-bar activity. The page is either a file from
 * this screen's own asset folder named in the launching intent, the saved WebView state on
 * recreation, or a default URL from a string resource. onCreate sets up the bar, the WebView's
 * settings and clients, and the ad layout. The lifecycle methods pass each event to
 * ActivityLifecycleHelper and pause or resume the WebView and cookie syncing. Refresh reloads the
 * page, and Back walks the WebView history before leaving.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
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

public class Website385477 extends SherlockActivity {
	/**
	 * Static, so all instances of this class share it; onCreate asks it for the "gallery" icon
	 * shown as the home icon.
	 */
	private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * -1 means no mode chosen yet; onCreate replaces it with ActionBarHelper's default, and
	 * onStart reapplies the result on each start.
	 */
	int actionBarStyle = -1;
	private int initialState = -1;
	boolean extraFlag = false;
	/**
	 * If true when the menu is built, onCreateOptionsMenu shows the spinner on the refresh item at
	 * once.
	 */
	boolean showProgress = false;
	/**
	 * While false, onCreate leaves the WebView's geolocation setting untouched.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives four settings in onCreate: built-in zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods, declared or inherited, so a name the
				// running platform lacks ends in NoSuchMethodException and nothing happens.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	// Tells whether a page path stays below this activity's asset folder.
	private static boolean isAssetRelativePage(String page) {
		// Percent escapes are decoded before splitting, so "%2E%2E" counts as "..", and slash or
		// backslash both separate segments. "/sub/../x.html" splits into "", "sub", "..", "x.html"
		// and gives false; "/sub/x.html" gives true.
		for (String segment : Uri.decode(page).split("[/\\\\]")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	protected final void showProgress() {
    	// refreshItem stays null until onCreateOptionsMenu runs, so before then this does nothing;
    	// hideProgress clears the action view the same way.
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
		setContentView(R.layout.website385477);

		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getDefaultMode(this);
		}
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupHome(bar, false, iconProvider.getIcon(this, "gallery"));
			ActionBarHelper.applyMode(this, bar, actionBarStyle);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance, which needs
		// this instance to exist.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website385477ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API level 8, so older releases skip it.
		if (android.os.Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new WebDownloadListener(this));
		// getStringExtra gives null when the extra is absent; null and "" both fall through to the
		// default page below.
		String navigationPage = "";
		Intent thisIntent = getIntent();
		if (thisIntent != null) {
			navigationPage = thisIntent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
		}
		// Saved state wins on recreation, so the history is kept; a fresh start loads the page from
		// the intent.
		if (savedInstanceState == null && navigationPage != null && !navigationPage.equals("") && isAssetRelativePage(navigationPage)) {
			String targetLink = "file:///android_asset/" + "Website385477" + navigationPage;
			webView.loadUrl(targetLink);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			// Fresh start with no usable page: the extra was null, empty or held a ".." segment.
			webView.loadUrl(getString(R.string.Website385477_webview_content));
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.setupAdLayout(this, layout, AdSizeType.NONE);
		SessionTracker.track(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch (id) {
		// Id 0 is built by DialogFactory; other ids go to the base class.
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
		// Kept so showProgress and hideProgress can reach the item later.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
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
		boolean eventConsumed = false;
		// Back first steps through the WebView history and consumes the key; only with no history
		// left does the activity get it, leading on to onBackPressed. This relies on onCreate
		// having assigned webView.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			eventConsumed = true;
		} else {
			eventConsumed = super.onKeyDown(keyCode, event);
		}
		return eventConsumed;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Other items go to ActionBarHelper first and to the base class only if the helper
			// does not handle them.
			handled = ActionBarHelper.handleMenuItem(this, item);
			if (!handled) {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// Order here is helper, base class, WebView, cookie sync; onResume runs the same steps in
		// reverse.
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
		// The views' state (the ad panel's) and the WebView state; onCreate reads the latter back
		// on recreation.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		// Reapplied on every start with the mode resolved in onCreate.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
