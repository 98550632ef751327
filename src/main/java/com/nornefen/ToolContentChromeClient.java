/*
 * Forwards WebView loading progress to the activity's window progress indicator.
 */
package com.nornefen;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ToolContentChromeClient extends WebChromeClient {
	final ToolContentViewActivity activity;
	ToolContentChromeClient(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so a progress of 50
	 * becomes 5000.
	 */
	public void onProgressChanged(WebView view, int progress) {
      // Activities and WebViews measure progress with different scales.
      activity.activity.setProgress(progress * 100);
    }
}
