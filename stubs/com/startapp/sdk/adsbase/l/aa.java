// Stand-in for the part of the StartApp ad SDK that RedirectWebViewClient calls (not served here): the callback
// type, the delay before a finished page is reported, and the opening of store links outside the WebView.
package com.startapp.sdk.adsbase.l;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class aa {
    /** Milliseconds a finished page waits before it is reported. */
    static final long a_5 = 1000;

    private aa() {
    }

    /** Told of the page that was loaded, or of the error that stopped it. */
    interface a {
        void a(String url);

        void b(String error);
    }

    /** Opens a store (market:) link outside the WebView and says so; any other address is left to the WebView. */
    static boolean a(Context context, String url) {
        if (!url.startsWith("market:")) return false;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }
}
