package com.nornefen.stubs;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the WebView's page history, which Robolectric's WebView keeps only when a test
 * pushes to it: as on a device, each page that is loaded becomes the current history entry, and a
 * page loaded from data with no history URL stands as about:blank.
 */
@Implements(WebView.class)
public class ShadowHistoryWebView extends ShadowWebView {

	@Implementation
	protected void loadUrl(String url) {
		super.loadUrl(url);
		pushEntryToHistory(url);
	}

	@Implementation
	protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		pushEntryToHistory(historyUrl == null || historyUrl.isEmpty() ? "about:blank" : historyUrl);
	}
}
