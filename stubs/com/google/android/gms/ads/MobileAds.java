// Stand-in for the mobile ads SDK's entry point: configuring and initializing it do nothing.
package com.google.android.gms.ads;

import adsconfig.RequestConfiguration;
import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Initialize, under the name the application calls. */
    public static void a(Context context) {
    }
}
