/*
 * Dismisses the contents dialog when its cancel button is pressed, doing nothing else with the
 * stored owner.
 */
package rahman.baba.diwan;

import android.content.DialogInterface;

class ContentsCancelListener implements DialogInterface.OnClickListener {
	final JavaScriptInterface owner;
	 
	ContentsCancelListener(JavaScriptInterface owner) {
		this.owner= owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
