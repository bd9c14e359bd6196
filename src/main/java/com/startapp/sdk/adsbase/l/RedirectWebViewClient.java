package com.startapp.sdk.adsbase.l;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RedirectWebViewClient extends WebViewClient {
	private final WebView webView;
	private final aa.a callback;
	private Handler handler;

	RedirectWebViewClient(Handler handler, WebView webView, aa.a callback) {
		this.handler = handler;
		this.webView = webView;
		this.callback = callback;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This clears every pending message on the shared handler, so only the latest finished
		// page or error is reported.
		handler.removeCallbacksAndMessages(null);
		// Reports the finished page's address to the callback.
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The address is read when the delay ends, not taken from the url argument.
				callback.a(webView.getUrl());
			}
		}, aa.a_5);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// An error also cancels a finished-page report still waiting on the handler.
		this.handler.removeCallbacksAndMessages(null);
		// Tells the callback of the error that stopped the page.
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				callback.b(description);
			}
		});
	}

	// Blocks loading when the view or URL is missing, or when the URL was handled externally.
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (view == null || url == null) {
			return true;
		}
		if (aa.a(view.getContext(), url)) {
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
