/*
 * Reports WebView load failures to the user as a long toast that carries the error description.
 * The toast uses the activity's application context.
 */
package rahman.baba.diwan;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class ErrorWebViewClient extends WebViewClient {
	final MainActivity activity; 
	
	ErrorWebViewClient(MainActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError(WebView v, int errorCode, String description, String failingURL) {
		Toast.makeText(activity.getApplicationContext(), "Error: "+description, Toast.LENGTH_LONG).show();
	}
}
