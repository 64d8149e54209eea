/*
 * Shows the app list from the flow returned by AppsUseCase.getApps and keeps it current as new
 * lists arrive. The toolbar opens preferences and the button opens search. The screen also drives
 * a banner ad through the activity lifecycle, starts a flexible Play update when one is available,
 * and loads an interstitial ad that ListHost callers read through getInterstitialAd. onCreate must
 * inflate binding before setupToolbar, loadApps and the posted cutout step, because each of them
 * reads it.
 */
package com.garmevan.tools.rocket.presentation.home

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import javax.inject.Inject
import resources.MenuIds
import resources.MenuRes
import resources.StringRes
import model.AppInfo
import model.AppsState
import app.ui.binding.ListScreenBinding
import usecase.AppsUseCase
import app.shortcut.AppNavigator
import app.shortcut.AppUtils
import app.launcher.list.AppListAdapter
import app.launcher.list.ListHost

/**
 * Passes itself to AppListAdapter as its ListHost, exposing the activity and the interstitial ad
 * once it has loaded.
 */
class HomeActivity : HomeBaseActivity(), ListHost {

    /**
     * Read by loadApps, so it must be injected before onCreate reaches that call.
     */
    @Inject
    lateinit var appsUseCase: AppsUseCase
    private lateinit var binding: ListScreenBinding
    /**
     * Created by the first updateApps call rather than in onCreate, which is why updateApps tests
     * isInitialized before using it.
     */
    private lateinit var adapter: AppListAdapter
    /**
     * Assigned only by the load callback in onCreate; getInterstitialAd returns null until that has
     * happened.
     */
    private lateinit var interstitialAd: InterstitialAd

    /**
     * Pushes the toolbar below a display cutout. For example, a safeInsetTop of 80 px gives the
     * toolbar a top margin of 80 and sets its left, right and bottom margins to 0.
     */
    private fun applyCutoutMargin() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        // Display cutout only returned in API 28 and above
        val cutout = window.decorView.rootWindowInsets?.displayCutout ?: return

        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, cutout.safeInsetTop, 0, 0)
        binding.toolbar.layoutParams = params
    }

    /**
     * Only UPDATE_AVAILABLE starts the flow. No failure listener is attached, so a failed info
     * request does nothing.
     */
    private fun checkForUpdate() {
        val manager = AppUpdateManagerFactory.create(this)
        manager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                manager.startUpdateFlowForResult(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    1
                )
            }
        }
    }

    /**
     * Collecting in lifecycleScope ends the collection when the activity is destroyed. States
     * other than Loaded are ignored, so the list keeps its last loaded content.
     */
    private fun loadApps() {
        lifecycleScope.launch {
            appsUseCase.getApps()
                .collect { state ->
                    if (state is AppsState.Loaded) {
                        updateApps(state.apps)
                    }
                }
        }
    }

    /**
     * When an adapter with items exists, the new list is diffed against it. For example, old [A,
     * B, C] and new [A, C, D] produce a removal of B and an insertion of D. Otherwise a fresh
     * adapter is attached.
     */
    private fun updateApps(apps: List<AppInfo>) {
        // The flow can still emit after finish() has been called, so views are left alone then.
        if (isFinishing) return
        if (this::adapter.isInitialized && adapter.itemCount > 0) {
            // calculateDiff reads adapter.apps and itemCount while it runs, so it must finish
            // before updateList replaces them.
            val diff = DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                        return adapter.apps[oldPos] == apps[newPos]
                    }

                    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                        // Items that are equal under == are treated as unchanged, so they are
                        // moved but not rebound.
                        return true
                    }

                    override fun getNewListSize(): Int {
                        return apps.size
                    }

                    override fun getOldListSize(): Int {
                        return adapter.itemCount
                    }
                }
            )
            adapter.updateList(apps, "")
            // Dispatching after updateList means that any rebinding it causes reads the new list.
            diff.dispatchUpdatesTo(adapter)
        } else {
            // Also taken whenever the current adapter is empty, which adds another divider
            // decoration each time.
            adapter = AppListAdapter(this, apps, false)
            binding.list.adapter = adapter
            binding.list.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            )
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(StringRes.homeTitle)
        toolbar.inflateMenu(MenuRes.home)
        // Returning false for other items leaves them to the toolbar's default handling.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MenuIds.preferences -> {
                    AppNavigator.openPreferences(this)
                    return@setOnMenuItemClickListener true
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }
        }
        binding.fab.setOnClickListener {
            AppNavigator.openSearch(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)
        checkForUpdate()
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.loadAd(binding.adView)
        setupToolbar()
        // Loads in the background. No failure callback is set, so on failure getInterstitialAd
        // keeps returning null.
        InterstitialAd.load(
            this,
            getString(StringRes.interstitialAdUnitId),
            AppUtils.buildAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            }
        )
        loadApps()
        // Root insets exist only once the decor view is attached, so this waits for that.
        window.decorView.post { applyCutoutMargin() }
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy, while the view still exists.
        binding.adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // pause and resume mirror the activity lifecycle so the banner does not run while the
        // activity is paused.
        binding.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
    }

    override fun getInterstitialAd(): InterstitialAd? {
        return if (this::interstitialAd.isInitialized) interstitialAd else null
    }

    override fun getActivity(): HomeActivity {
        return this
    }
}
