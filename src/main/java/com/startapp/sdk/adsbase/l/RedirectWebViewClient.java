package com.startapp.sdk.adsbase.l;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RedirectWebViewClient extends WebViewClient {
	final android.webkit.WebView webView;
	final aa.a callback;
	private Handler handler;

	RedirectWebViewClient(Handler handler, android.webkit.WebView webView, aa.a callback) {
		this.handler = handler;
		this.webView = webView;
		this.callback = callback;
	}

	@Override
	public final void onPageFinished(android.webkit.WebView view, String str) {
		super.onPageFinished(view, str);
		handler.removeCallbacksAndMessages(null);
		this.handler.postDelayed(new AaClosure1x1(this), aa.a_5);
	}

	@Override
	public final void onReceivedError(android.webkit.WebView view, int i, String str, String str2) {
		super.onReceivedError(view, i, str, str2);
		this.handler.removeCallbacksAndMessages(null);
		this.handler.post(new AaClosure1x2(this, view, str));
	}

	// Blocks loading when the view or URL is missing, or when the URL was handled externally.
	@Override
	public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String str) {
		if (view == null || str == null) {
			return true;
		}
		if (aa.a(view.getContext(), str)) {
			return true;
		}
		return super.shouldOverrideUrlLoading(view, str);
	}
}
