/*
 * Shows a progress screen while app data loads, then opens HomeActivity. onCreate inflates the
 * layout, pads it for the bottom system inset and starts observeStartState. That coroutine calls
 * the icon-loading use case first, then collects StartState values from GetAppsUseCase. Progress
 * states update the bar through updateProgress, and Finished starts HomeActivity and closes this
 * screen.
 */
package com.garmevan.tools.rocket.presentation.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.garmevan.tools.rocket.presentation.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProgressBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.StartState
import usecase.GetAppsUseCase
import usecase.LoadAllActivitiesIconsUseCase

@AndroidEntryPoint
class StartActivity : BaseHiltActivity() {

    @Inject
    lateinit var getAppActivitiesIconsUseCase : LoadAllActivitiesIconsUseCase
    @Inject
    lateinit var getAppsUseCase: GetAppsUseCase

    /**
     * Assigned in onCreate before observeStartState starts, so updateProgress can always use it.
     */
    private lateinit var binding: ProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds the bottom system inset to the layout's own bottom padding so the progress views
        // sit above the navigation bar.
        val layoutPaddingBottom = binding.root.paddingBottom
        // The original padding is read once, outside the listener, so repeated inset passes
        // replace the added inset instead of stacking it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root
        ) { v: View, insets: WindowInsetsCompat ->
            v.updatePadding(
                bottom = insets.systemWindowInsetBottom + layoutPaddingBottom
            )
            // The insets are returned as received, so they are not marked consumed.
            insets
        }
        observeStartState()
    }

    private fun observeStartState() {

        // lifecycleScope cancels this collection when the activity is destroyed, so no navigation
        // happens after that.
        lifecycleScope.launch {

            getAppActivitiesIconsUseCase()
            getAppsUseCase.execute().collect { state->
                when (state) {
                    is StartState.Finished -> {
                        val prepareAppsIntent = Intent(this@StartActivity, HomeActivity::class.java)
                        startActivity(prepareAppsIntent)
                        // Finishing removes this screen, so Back from HomeActivity does not return
                        // to it.
                        finish()
                    }

                    is StartState.Progress -> {
                        updateProgress(state.progress, state.max)
                    }

                    else -> {
                        // other states are ignored
                    }
                }
            }
        }
    }

    private fun updateProgress(progress: Int, max: Int) {
        binding.message.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, progress 150 with a new max of 200 would be cut to 100 if the old max of 100
        // were still in place.
        binding.progressBar.max = max
        binding.progressBar.progress = progress
    }

}
