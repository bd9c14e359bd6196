/*
 * Thin static wrappers over the Appodeal SDK: one initializes banner ads for an activity, the
 * other shows a banner along that activity's bottom edge.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

// The app's calls into the Appodeal ad SDK
public class SharingCLS {

    public static void AppodealInitialize(Activity activity) {
        Appodeal.initialize(activity, Appodeal.BANNER);
    }

    public static void AppodealShowAD_Banner(Activity activity) {
        Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
    }
}
