/*
 * Handles a tap on a row of the bookmark dialog: the tapped position picks that row's string from
 * the adapter, and the string is passed to MainActivity.gotoBookmark.
 */
package rahman.baba.diwan;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

class BookmarkClickListener implements DialogInterface.OnClickListener {
final JavaScriptInterface owner;
private final ArrayAdapter<String> adapter ;

BookmarkClickListener(JavaScriptInterface owner, ArrayAdapter<String> adapter) {
	this.owner = owner;
	this.adapter = adapter;
}

@Override
public void onClick(DialogInterface dialog, int which) {

	MainActivity.gotoBookmark(adapter.getItem(which));
}
}
