// Stand-in for the mobile ads SDK's entry point: configuring and initializing it do nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context) {
    }
}
