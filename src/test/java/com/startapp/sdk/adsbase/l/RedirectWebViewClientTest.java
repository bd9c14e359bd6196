/*
 * Tests RedirectWebViewClient under Robolectric through the callback it is given: a finished page
 * is reported after aa.a_5 milliseconds, an error is reported at once, and only plain web
 * addresses are left to the WebView. The client posts its delayed report through a main-looper
 * Handler, so the tests move time forward with ShadowLooper.idleMainLooper.
 */
package com.startapp.sdk.adsbase.l;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RedirectWebViewClientTest {
    /**
     * Callback calls in the order they arrived, each prefixed with loaded or error.
     */
    private final List<String> told = new ArrayList<>();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final RedirectWebViewClient client = new RedirectWebViewClient(new Handler(Looper.getMainLooper()), webView, new aa.a() {
        public void a(String url) {
            told.add("loaded " + url);
        }

        public void b(String error) {
            told.add("error " + error);
        }
    });

    @Test
    public void aFinishedPageIsReportedOnceTheDelayHasPassed() {
        webView.loadUrl("https://example.com/ad");
        client.onPageFinished(webView, "https://example.com/ad");
        ShadowLooper.idleMainLooper(aa.a_5 / 2, TimeUnit.MILLISECONDS);
        // With aa.a_5 at 1000, a second finish at 500 ms restarts the wait: nothing has been
        // reported by 1499 ms, one report comes at 1500, and never two.
        client.onPageFinished(webView, "https://example.com/ad");
        ShadowLooper.idleMainLooper(aa.a_5 - 1, TimeUnit.MILLISECONDS);
        assertTrue(told.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("loaded https://example.com/ad"), told);
    }

    @Test
    public void anErrorIsToldAtOnceAndCancelsAFinishedPage() {
        client.onPageFinished(webView, "https://example.com/ad");
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/ad");
        // After a full delay only the error is recorded, so the earlier finish was dropped.
        ShadowLooper.idleMainLooper(aa.a_5, TimeUnit.MILLISECONDS);
        assertEquals(List.of("error net::ERR_NAME_NOT_RESOLVED"), told);
    }

    @Test
    public void onlyOrdinaryWebAddressesLoadInTheView() {
        // A null view, a null address and a market: link all return true, and the first activity
        // started carries the market link as its data; an https address returns false and starts
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(null, "https://example.com"));
        assertTrue(client.shouldOverrideUrlLoading(webView, (String) null));
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
        assertEquals("market://details?id=com.example.game",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/landing"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
