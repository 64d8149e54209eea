/*
 * Shows the apps from PackageRepository in a list built in code. onCreateView returns the empty
 * list at once and starts a coroutine that loads the apps and then sets the adapter. The coroutine
 * is tied to the view's lifecycle, so it is cancelled if the view is destroyed first.
 */
package com.garmevan.tools.rocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.launcher.list.AppListAdapter
import app.launcher.list.ListHost
import com.garmevan.tools.rocket.components.ListRecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.launch

/** The older home screen's app list, shown with AppListAdapter's rows. */
class HomeFragment : Fragment() {
    private val host = object : ListHost {
        // Throws if the fragment is not attached or if its activity is not an AppCompatActivity.
        override fun getActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

        // The rows are given no interstitial ad.
        override fun getInterstitialAd(): InterstitialAd? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListRecyclerView(inflater.context)
        viewLifecycleOwner.lifecycleScope.launch {
            list.adapter = AppListAdapter(host, PackageRepository.loadApps(), false)
        }
        return list
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
