package rahman.baba.diwan;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
	static WebView webView;
	static String selectedPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		// The page calls the interface as "Android"; it shows dialogs, so it is built on the activity.
		webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
		webView.loadUrl("file:///android_asset/index.html");
	}

	// Dialog listeners may run off the UI thread, so the WebView is reached through its own queue.
	static void gotoBookmark(String page) {
		selectedPage = page;
		webView.post(new GotoBookmarkRunnable());
	}

	static void gotoContentsPage(String page) {
		selectedPage = page;
		webView.post(new GotoContentsPageRunnable());
	}
}
