package com.startapp.sdk.adsbase.l;

import android.webkit.WebView;

// Tells the callback of the error that stopped the page.
final class AaClosure1x2 implements Runnable {
	private final RedirectWebViewClient closure;
	private final String description;

	AaClosure1x2(RedirectWebViewClient closure, WebView view, String description) {
		this.closure = closure;
		this.description = description;
	}

	@Override
	public final void run() {
		closure.callback.b(description);
	}
}
