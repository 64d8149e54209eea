/*
 * Runs a startup screen that decides how to reach HomeActivity. If the repository already has
 * cached packages, it opens HomeActivity at once. Otherwise it fetches the package list and
 * processes each entry in turn while showing progress, then opens HomeActivity. The root view's
 * bottom padding also follows the bottom system window inset.
 */
package com.garmevan.tools.rocket

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.garmevan.tools.rocket.databinding.ActivityStartBinding
import kotlinx.coroutines.launch

class StartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStartBinding

    // -------- Life cycle -------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keep the content clear of the bottom system window inset
        val layoutPaddingBottom = binding.root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemAndKeyboardInsetBottom = insets.systemWindowInsetBottom

            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                layoutPaddingBottom + systemAndKeyboardInsetBottom,
            )

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        loadPackagesInfoData()
    }

    // -------- Helper methods -------- //

    private fun loadPackagesInfoData() {
        lifecycleScope.launch {
            val cache = PackageRepository.getCachedPackages()
            if (cache.isNotEmpty()) {
                startActivity(Intent(this@StartActivity, HomeActivity::class.java))
                finish()
                return@launch
            }

            val list = PackageRepository.fetchPackages()
            // Progress is set before item i is processed, so three items show 0, 1 and 2 of 3, and
            // the bar never reaches full before navigation.
            for (i in list.indices) {
                updateProgress(i, list.size)
                PackageRepository.processPackage(list[i])
            }

            // An empty fetched list skips the loop, leaving the progress views hidden, and goes
            // straight on to HomeActivity.
            startActivity(Intent(this@StartActivity, HomeActivity::class.java))
            finish()
        }
    }

    private fun updateProgress(progress: Int, total: Int) {
        binding.progressHint.visibility = View.VISIBLE
        binding.progress.visibility = View.VISIBLE
        // The max is reassigned on every call, always with the same total, so the first call alone
        // would suffice.
        binding.progress.max = total
        binding.progress.progress = progress
    }
}
