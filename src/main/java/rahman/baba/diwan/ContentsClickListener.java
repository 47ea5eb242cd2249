/*
 * Handles a tap on a row of the contents dialog: the tapped position picks that row's entry from
 * the adapter, and the entry is passed to MainActivity.gotoContentsPage.
 */
package rahman.baba.diwan;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

class ContentsClickListener implements DialogInterface.OnClickListener {
final JavaScriptInterface owner;
private final ArrayAdapter<String> adapter ;

ContentsClickListener(JavaScriptInterface owner, ArrayAdapter<String> adapter) {
	this.owner = owner;
	this.adapter = adapter;
}

@Override
public void onClick(DialogInterface dialog, int which) {

	MainActivity.gotoContentsPage(adapter.getItem(which));
}
}
