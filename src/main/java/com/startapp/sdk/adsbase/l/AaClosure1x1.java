package com.startapp.sdk.adsbase.l;

// Reports the finished page's address to the callback.
final class AaClosure1x1 implements Runnable {
	private final RedirectWebViewClient closure;

	AaClosure1x1(RedirectWebViewClient closure) {
		this.closure = closure;
	}

	@Override
	public final void run() {
		closure.callback.a(closure.webView.getUrl());
	}
}
