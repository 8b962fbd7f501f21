/*
 * Shows one WebView page, chosen by onCreate in this order: a restored session from the saved
 * Bundle, an asset page named by an intent extra, or the default address in string resources. The
 * WebView is configured once in onCreate. Its state is saved in onSaveInstanceState and paused or
 * resumed in step with the activity, alongside cookie syncing. ActivityLifecycleHelper receives
 * every lifecycle callback. Menu handling ties a refresh item to reload and to the showProgress
 * and hideProgress spinner.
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

public class Html46228 extends SherlockActivity {
	/**
	 * Shared across all instances because it is static; it supplies the "gallery" home icon in
	 * onCreate.
	 */
	private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();

	WebView webView;
	/**
	 * Handed to ActionBarHelper.setNavigationMode each time onStart runs.
	 */
	int navigationIndex = -1;
	private int defaultIndex = -1;
	boolean shouldReload = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	/**
	 * Controls built-in zoom, zoom support, overview mode and wide viewport as one switch.
	 */
	private boolean zoomEnabled = true;

	/* calls a WebView method by name, ignoring it if unavailable */
	private void invokeWebViewMethod(String methodName) {
		// Only public, parameterless WebView methods can be found. A missing method, an access
		// failure or an exception from the method itself all end silently.
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Assigned in onCreateOptionsMenu; before that, the progress methods skip their work.
	 */
	private MenuItem refreshItem;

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
		setContentView(R.layout.html46228);



		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHome(actionBar, true, iconProvider.getIcon(this, "gallery"));
			ActionBarHelper.setTitle(actionBar, R.string.Html46228_activity_title);
		}

		// Needed before the CookieSyncManager.getInstance calls in onPause and onResume.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Html46228WebViewClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, for example "/data/data/a.b/databases/" for
		// package a.b.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state can be set only on API level 8 and above.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Pages that start a download hand it to WebDownloadListener.
		webView.setDownloadListener(new WebDownloadListener(this));

		String page = "";
		Intent myIntent = getIntent();
		if (myIntent != null) {
			page = myIntent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
		}

		// The extra counts only when there is no saved state, and only if it is non-empty and
		// passes Website385475.isAssetRelativePage. A saved Bundle restores history instead, and a
		// fresh start with no usable extra loads the default resource.
		if (savedInstanceState == null && page != null && !page.equals("") && Website385475.isAssetRelativePage(page)) {

			String pageName = "file:///android_asset/Html46228" + page;
			webView.loadUrl(pageName);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Html46228_webview_content));

		}

		SessionTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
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
		// Stored so that later showProgress and hideProgress calls have a target.
		refreshItem = menu.findItem(R.id.refresh);

		if (showProgressOnCreate)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back while the WebView has history. Once that is used up, the key passes on and
		// eventually reaches onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Defaults to handled; only an item neither matched here nor claimed by ActionBarHelper
		// gets the superclass answer.
		boolean result = true;
		switch (item.getItemId()) {

			case R.id.refresh:
				if (webView != null)
					webView.reload();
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
		// Skipped without error if WebView has no public onPause on this platform.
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
		// Stores the WebView's history in the outgoing Bundle, which is what onCreate restores.
		webView.saveState(outState);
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
