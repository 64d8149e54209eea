/*
 * Wraps an AppListAdapter and forwards item count, view holder creation and binding to it, so this
 * adapter shows the inner adapter's rows. The inner adapter gets a ListHost that maps getActivity
 * to the NavigationHost's activity.
 */
package com.garmevan.tools.rocket

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.launcher.list.AppListAdapter
import app.launcher.list.ListHost
import com.google.android.gms.ads.interstitial.InterstitialAd
import model.AppInfo

/** The older search screen's results, shown with AppListAdapter's rows. */
class SearchResultAdapter(host: NavigationHost, apps: List<AppInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = AppListAdapter(object : ListHost {
        override fun getActivity(): AppCompatActivity = host.hostActivity

        // Rows never receive an interstitial ad, whatever NavigationHost would return.
        override fun getInterstitialAd(): InterstitialAd? = null
    }, apps, true)

    fun submitList(apps: List<AppInfo>) = rows.updateList(apps, "")

    override fun getItemCount(): Int = rows.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)
}
