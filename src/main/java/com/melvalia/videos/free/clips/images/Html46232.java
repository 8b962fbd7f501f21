/*
 * Shows one screen whose content is a WebView set up for JavaScript, DOM and database storage,
 * zoom and downloads. onCreate chooses what to show in this order: the WebView state from
 * onSaveInstanceState when the activity is recreated, then an asset page named by the intent's
 * NAVIGATION_PAGE extra if isAssetPage accepts it, then the page named by the
 * Html46232_webview_content string. The lifecycle callbacks pause and resume the WebView and
 * cookie syncing around the shared helper calls. The back key walks the page history first, and
 * the refresh menu item reloads the page or can carry a progress spinner.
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

public class Html46232 extends SherlockActivity {
	/**
	 * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
	 * rely on onCreate having run.
	 */
	WebView webView;
	boolean showProgressOnMenu = false;
	boolean offlineMode = false;
	/**
	 * Captured in onCreateOptionsMenu and null until then, so showProgress and hideProgress do
	 * nothing before the menu exists.
	 */
	private MenuItem refreshItem;

	// Calls a no-argument WebView method by reflection; failures are ignored
	private void invokeWebViewMethod(String methodName) {
		if (null != webView) {
			Method onPauseMethod = null;

			try {
				// getMethod finds only public methods, so if WebView has no public no-argument
				// method of this name the lookup throws and the call is skipped; an exception from
				// the method itself is swallowed as well.
				onPauseMethod = WebView.class.getMethod(methodName);
				onPauseMethod.invoke(webView);
			} catch (NoSuchMethodException ex) {
			} catch (IllegalAccessException ex) {
			} catch (InvocationTargetException ex) {
			}
		}
	}

	// Tells whether a navigation page stays within the activity's asset folder
	private static boolean isAssetPage(String page) {
		// The query or fragment is cut off first, so "/page.html?next=.." is judged on
		// "/page.html" alone and passes.
		String path = page.split("[?#]", 2)[0];
		// Decoding happens before splitting, and both slash kinds separate segments:
		// "/a/%2E%2E/b.html" decodes to "/a/../b.html", splits into "", "a", "..", "b.html" and is
		// rejected.
		for (String segment : Uri.decode(path).split("[/\\\\]")) {
			if ("..".equals(segment)) {
				return false;
			}
		}
		return true;
	}

	/* State */
	protected final void showProgress() {
		if (null != refreshItem) {
			// Replaces the refresh icon with the indeterminate progress layout; hideProgress
			// clears the action view to bring the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (null != refreshItem) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has no earlier page, the key falls through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");

		// onResume restarts syncing; both rely on the instance that onCreate makes with
		// createInstance, and onCreate always runs before them.
		CookieSyncManager.getInstance().stopSync();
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
		// Writes the WebView history into the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);

		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

	/* Menu */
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
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean selected = true;
		switch (item.getItemId()) {

		// Refresh reports true even when there is no WebView; other items go to ActionBarHelper,
		// then to the platform if it returns false.
		case R.id.refresh:
			if (null != webView) {
				webView.reload();
			}
			break;

		default:
			selected = ActionBarHelper.handleMenuItem(this, item);
			if (!selected) {
				selected = super.onOptionsItemSelected(item);
			}
		}

		return selected;
	}

	/* Dialogs */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Only id 0 has its own dialog; any other id gets the platform default, which is null.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/* Creation */
	private static ActionBarIconProvider iconHelper = new ActionBarIconProvider();
	int navigationMode = -1;
	private int savedIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.html46232);
		ActionBar actionBar = getSupportActionBar();
		
		if (null != actionBar) {
			ActionBarHelper.setupHome(actionBar, true, 
					iconHelper.getIcon(Html46232.this, "gallery"));
			ActionBarHelper.setTitle(actionBar, R.string.Html46232_activity_title);
		}
		
		
		String url = "";
		// Keep WebView cookies synced to persistent storage
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Html46232WebClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// For a package "p.q" this gives "/data/data/p.q/databases/".
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		webView.getSettings().setDomStorageEnabled(true);

		// Runs only above ECLAIR_MR1 (API level 7), that is from level 8 on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomSupported);
		webView.getSettings().setSupportZoom(zoomSupported);
		webView.getSettings().setLoadWithOverviewMode(zoomSupported);
		webView.getSettings().setUseWideViewPort(zoomSupported);
		webView.setDownloadListener(new WebDownloadListener(this));
        
        // getStringExtra returns null when the extra is absent, so the test below checks both null
        // and empty.
        String navigationPage = "";

        Intent intent = getIntent();
        if (null != intent) {
        	navigationPage = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
        }

        // Saved state wins on recreation; null, empty or ".."-bearing pages fall through too.
        if (null == savedInstanceState && null != navigationPage && !navigationPage.equals("") && isAssetPage(navigationPage)) {
        	url = "file:///android_asset/Html46232" + navigationPage;

        	webView.loadUrl(url); 
        } else if (null != savedInstanceState) {
			// The restored history wins even if the intent still carries a navigation page.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Html46232_webview_content));
		}
	
		// Runs on every creation, including a recreation from saved state.
		SessionTracker.track(this);
	}
	
	/**
	 * Both flags are set by field initializers, which run before onCreate, so they are already in
	 * place there even though they are declared after it; zoomSupported alone drives zoom
	 * controls, zoom support, overview mode and wide viewport.
	 */
	private boolean zoomSupported = true;
	boolean geolocationEnabled = false;
}
