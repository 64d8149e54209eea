package com.garmevan.tools.rocket

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.InterstitialAd

/** The older search screen as the host of its result rows. */
interface NavigationHost {
    val hostActivity: AppCompatActivity

    fun getInterstitialAd(): InterstitialAd
}
