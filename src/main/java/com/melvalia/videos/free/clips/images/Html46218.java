package com.melvalia.videos.free.clips.images;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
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

public class Html46218 extends SherlockActivity {
	/**
	 * Static, so every instance of this activity shares one provider; onCreate asks it for the
	 * "gallery" home icon.
	 */
	private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();
	WebView webView;
	/**
	 * Starts at -1 and is handed to ActionBarHelper.setNavigationMode in each onStart.
	 */
	int navigationIndex = -1;
	private int pendingIndex = -1;
	boolean unusedFlag = false;
	/**
	 * If true when the options menu is built, the refresh item starts out as a progress spinner.
	 */
	boolean showProgressOnMenu = false;
	/**
	 * Read only in onCreate, so it must be set before then to change the WebView.
	 */
	boolean geolocationEnabled = false;
	/**
	 * This one flag drives all four zoom-related settings in onCreate, so clearing it also turns
	 * off wide viewport and overview mode.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name; missing or failing methods are ignored.
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null){
			try {
				// Looking the method up by name lets the call run even where the platform's
				// WebView lacks it; NoSuchMethodException then just skips the call.
				final Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (final NoSuchMethodException e) {
				/* ignore */
			} catch (final IllegalAccessException e) {
				/* ignore */
			} catch (final InvocationTargetException e) {
				/* ignore */
			}
		}
	}

	// True if the url is a file url whose path stays below /android_asset/.
	private static boolean isAssetUrl(final String url) {
		// Uri.parse leaves dot segments unresolved, so any ".." in the input is still present for
		// the loop below.
		final Uri uri = Uri.parse(url);
		final String path = uri.getPath();
		if (!"file".equals(uri.getScheme()) || path == null) {
			return false;
		}
		// Backslashes become slashes first, so a "..\" sequence also yields a ".." segment.
		final String normalized = path.replace('\\', '/');
		if (!normalized.startsWith("/android_asset/")) {
			return false;
		}
		for (final String segment : normalized.split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Set in onCreateOptionsMenu; until then showProgress and hideProgress do nothing.
	 */
	private MenuItem refreshItem;

	protected final void showProgress() {
		if (refreshItem != null) {
			// Swaps the refresh icon for the indeterminate progress layout; hideProgress passes
			// null to bring the icon back.
			refreshItem.setActionView(
				R.layout.actionbar_indeterminate_progress);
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
		setContentView(R.layout.html46218);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHome(actionBar, true,
					 iconProvider.getIcon(this, "gallery")
				);
			ActionBarHelper.setTitle(actionBar,
				R.string.Html46218_activity_title
				);
		}
		// Must be created here, before onResume and onPause call CookieSyncManager.getInstance(),
		// which throws if createInstance has not run.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new mWebChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new mWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings()
			.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only on API level 8 and above.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(
				android.webkit.WebSettings.PluginState.ON
				);
		}
		webView.getSettings()
			.setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new mWebDownLoadListener(this));
		// getStringExtra returns null when the extra is absent, so the check below tests for both
		// null and "".
		String pageToLoad = "";
		final Intent intent = getIntent();
		if (intent != null) {
			pageToLoad = intent.getStringExtra(
				"com.melvalia.videos.free.clips.images.NAVIGATION_PAGE"
				);
		}
		String assetPrefix = "file:///android_asset/Html46218";
		if (savedInstanceState == null && pageToLoad != null && !pageToLoad.equals("")
				&& isAssetUrl(assetPrefix + pageToLoad)) {
			String url = assetPrefix + pageToLoad;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Html46218_webview_content));
		}
		SessionTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
			case 0:
				// Dialog id 0 comes from DialogFactory; every other id goes to the default
				// Activity handling.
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
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		// Kept so that showProgress and hideProgress can change the refresh item later.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) {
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
		boolean handled = false;
		// Back goes to the previous WebView page and consumes the key; only when there is no
		// history does the default key handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the refresh case counts as handled; only the default branch can turn it
		// false.
		boolean handled = true;

		switch (item.getItemId()) {
			case R.id.refresh: {
				if (webView != null) {
					webView.reload();
				}
			} break;
			default:
				if (!ActionBarHelper.handleMenuItem(this, item)) {
					handled = super.onOptionsItemSelected(item);
				}
				break;

		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The helper is told before super. The WebView is then paused and cookie syncing stops.
		// onResume runs the same steps in the reverse order.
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
		super.onSaveInstanceState(outState);
		// The WebView writes its history into the same bundle that onCreate later passes to
		// restoreState.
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

	/**
	 * Web view client keeping all page loads inside the web view
	 */
	private class mWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled = false;
			return handled;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

	}

	/**
	 * Chrome client; JavaScript alerts use the default handling
	 */
	private class mWebChromeClient extends WebChromeClient {
		
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			return false;
		}

	}
	
	/**
	 * Internal class to handle download of files
	 * This is implemented with new Intent.ACTION_VIEW
	 * usually a file extension based filter will define the which app will open the file
	 */
	private class mWebDownLoadListener implements DownloadListener {

		/**
		 * Holds the activity passed from onCreate, so startActivity runs from an activity context.
		 */
		private Context context = null;
		private mWebDownLoadListener(Context context){
			this.context = context;
		}
		
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
			// A null url is ignored; any other is handed to whichever app the system picks for
			// ACTION_VIEW, if one is installed.
			if (url != null) {
				Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					// The catch stops a missing handler from crashing the activity; in that case
					// nothing is shown.
					context.startActivity(downloadIntent);
				} catch (ActivityNotFoundException e) {
				}
			}
		}

	}

}
