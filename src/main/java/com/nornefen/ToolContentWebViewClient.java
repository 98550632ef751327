package com.nornefen;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link inside this WebView and catches the in-page link to More Tools.
 */
class ToolContentWebViewClient extends WebViewClient {
	final ToolContentViewActivity activity;
	ToolContentWebViewClient(ToolContentViewActivity activity)
	{
		this.activity = activity;
	}
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // return true if this client wants to handle the url, return
        // false if webview should handle it.
		Log.d("ToolWebView", "Loading url " + url);
		// Matched without regard to case.
		if (url.equalsIgnoreCase("view://MoreTools"))
		{
			activity.openMoreTools();
		}
		else
		{
			view.loadUrl(url);
		}
        
        // True in every case, so the WebView never handles a URL itself.
        return true;
    }
}
