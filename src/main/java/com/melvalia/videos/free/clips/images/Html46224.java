/*
 * Shows one WebView page under an action bar whose refresh item reloads the page and turns into a
 * spinner while a load runs. onCreate sets up the action bar and WebView, then picks the first
 * page from the intent extra, the saved state or a string resource. onSaveInstanceState writes the
 * history that a later onCreate restores. The inner WebViewClient sets progressVisible and toggles
 * the spinner, and onCreateOptionsMenu reads that flag so a load that began before the menu
 * existed still shows it. Back steps through WebView history before leaving the screen, and the
 * lifecycle callbacks pause and resume the WebView and cookie syncing.
 */
package com.melvalia.videos.free.clips.images;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Screen with one WebView. It shows the saved WebView history, else a bundled asset page named by
 * the launch intent, else the default page from resources, in that order.
 */
public class Html46224 extends SherlockActivity {

	/**
	 * Set in onCreate from the layout; the key, pause and save handlers use it without a null
	 * check, so they rely on onCreate having run.
	 */
	WebView webView;

	/**
	 * Null until onCreateOptionsMenu runs; showProgress and hideProgress do nothing while it is
	 * null.
	 */
	private MenuItem refreshItem;
	/**
	 * Handed to ActionBarHelper.setNavigationMode on every onStart.
	 */
	int navigationMode = -1;
	private int savedIndex = -1;
	boolean restored = false;
	/**
	 * True between onPageStarted and onPageFinished, so a menu built mid-load can restore the
	 * spinner.
	 */
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	/**
	 * Drives all four zoom and viewport settings in onCreate at once.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Shared by every instance; supplies the home icon looked up by the key "gallery".
	 */
	private static ActionBarIconProvider iconHelper = new ActionBarIconProvider();




	// Tells whether the url's normalized path stays below the given asset path.
	private static boolean isWithinAssetPath(String pUrl, String pBasePath) {
		// Only the path part of the url is checked, so a query or fragment plays no part; a url
		// without a path is rejected.
		String path = Uri.parse(pUrl).getPath();
		if (path == null) {
			return false;
		}
		try {
			// normalize drops "." segments and "name/.." pairs, so
			// "/android_asset/Html46224/../x.html" becomes "/android_asset/x.html" and fails the
			// prefix test; a path the URI constructor rejects returns false.
			String normalized = new URI(null, null, path, null).normalize().getPath();
			return normalized != null && normalized.startsWith(pBasePath) && !normalized.contains("..");
		} catch (URISyntaxException e) {
			return false;
		}
	}

	// Calls a no-argument WebView method by name, ignoring it when unavailable.
	private void invokeWebViewMethod(String pMethodName) {

		if (webView != null){
			try {
				// Looked up by name at run time, so a WebView without this public no-argument
				// method is skipped instead of failing; exceptions thrown inside the call are
				// swallowed too.
				Method m = WebView.class.getMethod(pMethodName);
				m.invoke(webView);

			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Swaps the refresh icon for the indeterminate progress layout; hideProgress clears the action
	 * view to bring the icon back.
	 */
	protected final void showProgress() {

		if (refreshItem != null){

			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {

		if (refreshItem != null){

			refreshItem.setActionView(null);
		}

	}


	@Override
	public void onBackPressed() {
		// Reached when onKeyDown passes Back on because the WebView has no history left; the
		// helper runs before the default handling.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle pState) {
		super.onCreate(pState);
		setContentView(R.layout.html46224);





		// The action bar can be null, in which case home setup and title are skipped.
		ActionBar ab=getSupportActionBar();
		if (ab != null) {

			ActionBarHelper.setupHome(ab, true,iconHelper.getIcon(this, "gallery"));
			ActionBarHelper.setTitle(ab, R.string.Html46224_activity_title);





		}

		 // Creates the cookie sync singleton that onPause and onResume fetch with getInstance, so
		 // it must run before either of them.
		 CookieSyncManager.createInstance(this);

		 webView = ((WebView) findViewById(R.id.webView1));
		 {
			 webView.setWebChromeClient(new WebChromeClient());
			 // Runs only if geolocationEnabled is true at this point; the field starts false.
			 if (geolocationEnabled){
				 webView.getSettings().setGeolocationEnabled(true);
				 }

			 webView.setWebViewClient(new Html46224WebViewClient());
			 webView.getSettings().setJavaScriptEnabled(true);
			 webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			 webView.getSettings().setLightTouchEnabled(true);
			 webView.getSettings().setDatabaseEnabled(true);
			 // Database files go under the app's own data folder, built from the package name.
			 webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
			 webView.getSettings().setDomStorageEnabled(true);
			 // Plugin state is set only above API level 7, since the setting does not exist on
			 // older levels.
			 if (Build.VERSION.SDK_INT > 7){

			 webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			 }

			 // With zoomEnabled true, pages get zoom controls and open zoomed out to fit a wide
			 // viewport; false turns all four off.
			 webView.getSettings().setBuiltInZoomControls(zoomEnabled);
			 webView.getSettings().setSupportZoom(zoomEnabled);
			 webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
			 webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener() {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {


			// Downloads are not fetched here. The URL is handed to whichever app handles
			// ACTION_VIEW, if one is installed.
			Intent i = new Intent(Intent.ACTION_VIEW);
			// If no app handles the URL, the exception is caught and the download is dropped.
			i.setData(Uri.parse(url));
			try {
				Html46224.this.startActivity(i);
			} catch (ActivityNotFoundException e) {
			}

		}});
		 }

		// Stays empty without an intent and becomes null if the intent lacks the extra, so both
		// cases are tested below.
		String url = "";

		final Intent intent = getIntent();
		if (intent != null) {

			url = intent.getStringExtra("com.melvalia.videos.free.clips.images.NAVIGATION_PAGE");
		}

		if (pState == null && url != null && !url.equals("")
				&& isWithinAssetPath("file:///android_asset/Html46224" + url, "/android_asset/Html46224")) {

			url = "file:///android_asset/Html46224" + url;
			webView.loadUrl(url);
		} else if (pState != null) {

			// Saved history wins on recreation, so the page the user had reached is kept.
			webView.restoreState(pState);
		} else {

			webView.loadUrl(getString(R.string.Html46224_webview_content));
		}
		


		SessionTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int pId) {

		// Dialog id 0 is built by DialogFactory; any other id goes to the default handling.
		switch (pId) {

			case 0:

				final Dialog result = DialogFactory.createDialog(this);
				return result;
		}

		return super.onCreateDialog(pId);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu pMenu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, pMenu);
		ActionBarHelper.inflateMenu(mi, pMenu);
	


		// Kept so the WebViewClient callbacks can swap its action view; if a load is already
		// running, the spinner is applied at once.
		refreshItem = pMenu.findItem(R.id.refresh);
		if (progressVisible) {
			showProgress();
		}

		return super.onCreateOptionsMenu(pMenu);
	}



	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Back goes to the previous page while the WebView has history; only at its first page
		// does Back reach the default handling and leave the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem pItem) {

		boolean result = true;

		switch (pItem.getItemId()) {

			// Reloading fires onPageStarted again, which brings the spinner back until the page
			// finishes.
			case R.id.refresh:

				if (webView != null) {
					webView.reload();
				}

				break;

			default:

				// Other items go to ActionBarHelper first, then the superclass; false is returned
				// only when neither handles the item.
				if (!ActionBarHelper.handleMenuItem(this, pItem)){
					if (!super.onOptionsItemSelected(pItem)){
						result = false;
					}
				}

				break;
		}

		return result;
	}


	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		// Pauses the WebView and stops cookie syncing; onResume restarts both.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int pId, Dialog pDialog) {
		super.onPrepareDialog(pId, pDialog);


	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);

	}

	@Override
	protected void onSaveInstanceState(Bundle pOutState) {

		// Writes the WebView history that onCreate restores on recreation.
		super.onSaveInstanceState(pOutState);
		webView.saveState(pOutState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);


		final ActionBar ab = this.getSupportActionBar();
		// Reapplies navigationMode each time the screen starts.
		ActionBarHelper.setNavigationMode(ab, navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

	/**
	 * Keeps links inside the WebView (WebViewClient's default) and shows the refresh spinner
	 * while a page loads.
	 */
	private class Html46224WebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The flag is set before the spinner call so onCreateOptionsMenu can replay it if the
			// menu item does not exist yet.
			progressVisible = true;
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Clears the flag and restores the refresh icon; without a menu item only the flag
			// changes.
			progressVisible = false;
			hideProgress();
		}
	}
}
