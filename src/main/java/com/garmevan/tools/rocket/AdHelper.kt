package com.garmevan.tools.rocket

import android.content.Context
import app.shortcut.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

/** The older screens' ad calls, joined to AppUtils and MobileAds. */
object AdHelper {
    fun initialize(context: Context) = MobileAds.initialize(context)

    fun loadBanner(adView: AdView) = AppUtils.loadAd(adView)

    fun createAdRequest(): AdRequest = AppUtils.buildAdRequest()
}
