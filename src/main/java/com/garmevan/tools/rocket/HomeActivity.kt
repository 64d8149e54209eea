/*
 * Shows the app's main screen: it sets up ads, starts an update check, inflates the layout, loads
 * a banner, configures the toolbar and adds the home fragment. The banner's pause, resume and
 * destroy calls follow the activity's own lifecycle callbacks. The update check runs in the
 * lifecycle scope. When the check returns a non-empty version string, it shows an alert with
 * "later" and "update" buttons.
 */
package com.garmevan.tools.rocket

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.andrefrsousa.tools.activitymanager.R
import com.garmevan.tools.rocket.databinding.ActivityHomeBinding
import com.tapadoo.alerter.Alerter

class HomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHomeBinding

    // -------- Life cycle -------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialized with this activity before the banner is loaded further down in
        // onCreate.
        AdHelper.initialize(this)

        // Launched before the binding exists; the alert path uses only the activity and its
        // resources, never the binding.
        checkForAppUpdates()

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdHelper.loadBanner(binding.adView)

        setupToolbar()

        // On recreation the fragment manager restores the HomeFragment already added, so adding it
        // again would stack a second copy in the content container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(binding.content.id, HomeFragment.newInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, so it is released while the activity is
        // still valid.
        binding.adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so the ad is
        // active only while the activity is.
        binding.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
    }

    // -------- Helper methods -------- //

    private fun checkForAppUpdates() {
        // The block waits until the lifecycle is at least CREATED and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            val version = UpdateChecker.checkLatestVersion()
            // An empty version string means no alert is shown.
            if (version.isNotEmpty()) {
                Alerter.create(this@HomeActivity)
                    .setIcon(R.drawable.ic_fiber_new_white)
                    .enableIconPulse(true)
                    .setTitle(getString(R.string.dialog_update_available_title, version))
                    .setText(getString(R.string.dialog_update_available_message))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .addButton(
                        text = getString(R.string.dialog_update_action_later),
                        style = R.style.Widget_AppCompat_Button_Borderless,
                        listener = { Alerter.hide() }
                    )
                    .addButton(
                        text = getString(R.string.dialog_update_action_update),
                        style = R.style.Widget_AppCompat_Button_Borderless,
                        listener = {
                            Alerter.hide()
                            openStore()
                        },
                    )
                    .show()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.app_name)
            inflateMenu(R.menu.menu_home)
            // The listener returns true only for the settings item, which marks it handled; any
            // other item returns false and falls through to default handling.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.navigation_item_settings -> {
                        openSettings()
                        true
                    }
                    else -> false
                }
            }
            // The search button is a separate view on the binding; it is only wired here, not part
            // of the toolbar's menu.
            binding.searchButton.setOnClickListener { openSearch() }
        }
    }
}
