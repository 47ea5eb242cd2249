package rahman.baba.diwan;

class GotoContentsPageRunnable implements Runnable {
	/**
	 * Backslashes are doubled first, so escapes added before quotes stay single.
	 */
	@Override
	public void run() {
		// Escape the page so it stays inside the JavaScript string literal.
		String page = String.valueOf(MainActivity.selectedPage).replace("\\", "\\\\").replace("'", "\\'");
		MainActivity.webView.loadUrl("javascript:gotoContentsPage('"+page+"')");
	}
}
