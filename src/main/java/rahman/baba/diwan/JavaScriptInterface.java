/*
 * Exposes methods to the page's JavaScript, which reaches them through @JavascriptInterface. The
 * last page read and the bookmarks are kept as files in the app's private storage, and every
 * bookmark check looks only at whether a file exists. The bookmark and contents lists are shown as
 * dialogs. Their click listeners pass the chosen row to MainActivity, so a choice arrives after
 * the calling method has returned.
 */
package rahman.baba.diwan;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class JavaScriptInterface {
	private Context context;
	private String pageNo="err";

	public JavaScriptInterface (Context c) {
		context = c;
	}

	// The last page is kept in the private file "r"; every other file is a bookmark named by its page number.
	@JavascriptInterface
	public int rememberLastPage () {
		// Returns 0 when "r" is missing, unreadable or not a number; each byte is taken as one
		// ASCII digit, as written by addRememberLastPage.
		try {
			FileInputStream fIn = context.openFileInput("r");

			// The whole file is read into one buffer sized from its channel, so a file holding
			// "42" gives two bytes and returns 42.
			int size = (int)fIn.getChannel().size();
			byte[] buffer = new byte[size];
			fIn.read(buffer);
			String s = "";
			for (byte b :  buffer) {
				s += (char)b;
			}
			fIn.close();
			return Integer.parseInt(s);
		} catch (IOException | NumberFormatException e) {}
		return 0;
	}

	@JavascriptInterface
	public void addRememberLastPage (int n) {
		// MODE_PRIVATE overwrites the earlier value: page 17 is stored as the bytes "17". Write
		// failures are ignored.
		String s = Integer.toString(n);
		try {
	        FileOutputStream out = context.openFileOutput("r", Context.MODE_PRIVATE);
	        try {
	        	out.write(s.getBytes());
	        } finally {
	        	out.close();
	        }
		} catch (Exception e) {}
	}

	@JavascriptInterface
	public void makeToast (String s, boolean l) {
		// A true flag gives a long toast and a false flag gives a short one.
		int len = l ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		Toast.makeText(context, s, len).show();

	}

	@JavascriptInterface
	public void bookmarkPage (int n) {
		// Page 12 becomes a file named "12". Only the file's name and its existence are used, not
		// its "bookmark" content.
		String s = Integer.toString(n);
		try {
	        FileOutputStream out = context.openFileOutput(s, Context.MODE_PRIVATE);
	        try {
	        	out.write("bookmark".getBytes());
	        } finally {
	        	out.close();
	        }
		} catch (Exception e) {}
	}

	@JavascriptInterface
	public void removeBookmarkPage (int n) {
		File dir = context.getFilesDir();
		File file = new File(dir,Integer.toString(n));
		// Removing a page with no bookmark does nothing and raises no error.
		file.delete();
	}

	@JavascriptInterface
	public String isBookmarked (int n) {
		File dir = context.getFilesDir();
		File file = new File(dir,Integer.toString(n));
		return file.exists() ? "yes" : "no";
	}

	// The dialog works asynchronously; the chosen page is handled by its click listener.
	@JavascriptInterface
	public String getBookmarks () {
		File dir = context.getFilesDir();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context	,	android.R.layout.simple_list_item_1);
		// Every file except the last-page file counts as a bookmark. The check ignores case, so
		// both "r" and "R" are skipped.
		for (String s : dir.list())
			if (!s.equalsIgnoreCase("r"))
				adapter.add(s);
		if (adapter.getCount() <= 0 ) {
			return "empty";
		} else {
			// Names sort as strings, so "10" comes before "9".
			adapter.sort(null);
			final AlertDialog.Builder b = new AlertDialog.Builder(context);
			b.setIcon(R.drawable.ic_launcher);
			b.setTitle("Please select a bookmarked page:");
			b.setNegativeButton("cancel", new BookmarksCancelListener(this));
			b.setAdapter(adapter, new BookmarkClickListener(this, adapter));
			b.show();

		}
		// The dialog is shown but not yet answered, so the caller gets pageNo, not the chosen
		// page.
		return pageNo;
	}

	@JavascriptInterface
	public void showContents (String s) {
		final AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setIcon(R.drawable.ic_launcher);
		b.setTitle("Contents:");
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context ,  android.R.layout.simple_list_item_1);
		// Entries are separated by commas: "Intro,Part 1" gives two rows, and an empty string
		// gives one empty row.
		String[] ss = s.split(",");
		for (int i = 0; i < ss.length; i++)
			adapter.add(ss[i]);
		b.setNegativeButton("cancel", new ContentsCancelListener(this));
		b.setAdapter(adapter, new ContentsClickListener(this, adapter));
		b.show();
	}
}
