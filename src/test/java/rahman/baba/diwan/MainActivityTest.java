/*
 * Robolectric tests that call MainActivity's "Android" JavaScript interface directly, then check
 * the static WebView's last loaded URL, the latest dialog's list and the latest toast. start
 * builds a fresh activity before each test and takes the interface registered on the WebView.
 * lastUrlAfterPicking clicks a dialog item, then runs the main looper's queued work before reading
 * the URL.
 */
package rahman.baba.diwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private JavaScriptInterface js;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		js = (JavaScriptInterface) shadowOf(MainActivity.webView).getJavascriptInterface("Android");
	}

	private String lastUrlAfterPicking(int item) {
		// The item's listener goes through gotoBookmark or gotoContentsPage, which post to the
		// WebView, so the looper must be idled for the load to happen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(MainActivity.webView).getLastLoadedUrl();
	}

	@Test
	public void startLoadsThePageFromTheAssets() throws Exception {
		assertEquals("file:///android_asset/index.html", shadowOf(MainActivity.webView).getLastLoadedUrl());
		InputStream in = activity.getAssets().open("index.html");
		// The "\\A" delimiter makes next() return the whole stream as one string.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertTrue(page.contains("function gotoBookmark(") && page.contains("function gotoContentsPage("));
	}

	@Test
	public void lastPageIsRemembered() throws Exception {
		assertEquals(0, js.rememberLastPage());
		js.addRememberLastPage(42);
		assertEquals(42, js.rememberLastPage());
		// Emptying the private file "r" brings the remembered page back to 0.
		activity.openFileOutput("r", MainActivity.MODE_PRIVATE).close();
		assertEquals(0, js.rememberLastPage());
	}

	@Test
	public void bookmarksAreKeptListedSortedAndOpened() {
		js.addRememberLastPage(3);
		assertEquals("empty", js.getBookmarks());
		js.bookmarkPage(9);
		assertEquals("yes", js.isBookmarked(9));
		js.removeBookmarkPage(9);
		assertEquals("no", js.isBookmarked(9));

		js.bookmarkPage(9);
		js.bookmarkPage(10);
		js.getBookmarks();
		ListAdapter list = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		assertEquals(2, list.getCount());
		// Page 10 is at index 0 and page 9 at index 1, so picking item 1 opens page 9.
		assertEquals("10", list.getItem(0));
		assertEquals("9", list.getItem(1));
		assertEquals("javascript:gotoBookmark('9')", lastUrlAfterPicking(1));
	}

	@Test
	public void contentsEntryOpensItsPage() {
		js.showContents("a,b,it's");
		assertEquals("javascript:gotoContentsPage('b')", lastUrlAfterPicking(1));
		js.showContents("a,b,it's");
		// The apostrophe in "it's" is escaped as \' inside the javascript: URL.
		assertEquals("javascript:gotoContentsPage('it\\'s')", lastUrlAfterPicking(2));
	}

	@Test
	public void messagesAreToasted() {
		js.makeToast("Page bookmarked", false);
		assertEquals("Page bookmarked", ShadowToast.getTextOfLatestToast());
		// The error client toasts "Error: " followed by the description.
		shadowOf(MainActivity.webView).getWebViewClient().onReceivedError(MainActivity.webView, -2, "offline", "file:///x");
		assertEquals("Error: offline", ShadowToast.getTextOfLatestToast());
	}
}
