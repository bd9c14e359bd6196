// Stand-in for the Appodeal ad SDK (not served here): it is initialised and asked for a banner, and shows no ad.
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;

    private Appodeal() {
    }

    public static void initialize(Activity activity, int adTypes) {
    }

    /** Returns whether an ad was shown: never, here. */
    public static boolean show(Activity activity, int adType) {
        return false;
    }
}
