// Stand-in for the mobile ads SDK's full-screen ad load callback: onAdLoaded receives the loaded ad.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
