/*
 * Handles a search screen whose query text flows from the SearchView into a SearchQueryListener.
 * While the activity is resumed, the listener is registered with this host and reports changes
 * through onQueryChanged. The search method skips repeated queries and shows the empty view for
 * blank text. For any other query it launches a coroutine whose results fill the list adapter. An
 * interstitial ad is loaded at creation and handed out through getInterstitialAd.
 */
package com.garmevan.tools.rocket

import android.app.SearchManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.andrefrsousa.tools.activitymanager.R
import com.garmevan.tools.rocket.components.SearchHost
import com.garmevan.tools.rocket.components.SearchQueryListener
import com.garmevan.tools.rocket.databinding.ActivitySearchBinding
import com.google.android.gms.ads.InterstitialAd
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity(), NavigationHost, SearchHost {

    private lateinit var binding: ActivitySearchBinding

    /**
     * Created in setupSearchView during onCreate, so it already exists when onResume and onPause
     * use it.
     */
    private lateinit var listener: SearchQueryListener
    private lateinit var adapter: SearchResultAdapter
    private lateinit var interstitialAd: InterstitialAd

    /**
     * Holds the last query acted on; because it starts empty, an initial empty query is ignored by
     * the equality check in search.
     */
    private var query: String = ""

    // -------- Life cycle -------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdHelper.initialize(this)

        // Loaded once per activity instance, then exposed to the host's users through
        // getInterstitialAd.
        interstitialAd = InterstitialAd(this)
        interstitialAd.run {
            adUnitId = getString(R.string.interstitinal_ad_unit_id)
            loadAd(AdHelper.createAdRequest())
        }

        setupRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume.
        listener.unregister()
    }

    override fun onResume() {
        super.onResume()
        listener.register(this)
    }

    // -------- Host methods -------- //

    override val hostActivity: SearchActivity
        get() = this

    override fun onQueryChanged(newQuery: String) {
        search(newQuery)
    }

    override fun getInterstitialAd(): InterstitialAd {
        return interstitialAd
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // -------- Helper methods -------- //

    private fun search(newQuery: String) {
        // A repeated query does nothing: if the text becomes "ab" again while query is already
        // "ab", no new search starts.
        if (TextUtils.equals(newQuery, query)) return

        // Updated before launching, so the stale-result check inside the coroutine compares
        // against the newest query.
        query = newQuery

        // A blank query only swaps visibility; the adapter keeps its previous items, hidden behind
        // the empty view.
        if (TextUtils.isEmpty(newQuery)) {
            binding.searchResults.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            return
        }

        // Each non-empty query starts its own coroutine, and earlier ones are not cancelled. If
        // "a" finishes after "ab" was typed, query is "ab", so the "a" results are discarded.
        lifecycleScope.launch {
            val results = PackageRepository.searchPackages(newQuery)

            // Drop results of a query that has since been replaced
            if (!TextUtils.equals(newQuery, query)) return@launch

            if (results.isEmpty()) {
                binding.searchResults.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.searchResults.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }

            // The whole list is redrawn after each accepted search.
            adapter.submitList(results)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_white)
            setNavigationOnClickListener { finish() }
        }

        setupSearchView()

        // The adapter starts with an empty list until the first search completes.
        adapter = SearchResultAdapter(this, listOf())
        binding.searchResults.adapter = adapter

        // Passing zero for both animations shows this screen without a transition.
        overridePendingTransition(0, 0)
    }

    private fun setupSearchView() {
        listener = SearchQueryListener()

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        binding.searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Setting isIconified to false opens the search view expanded, ready for typing.
            isIconified = false
            queryHint = getString(R.string.search_hint)
            setOnQueryTextListener(listener)
            // Closing the search view ends the activity; returning true consumes the close event.
            setOnCloseListener {
                ActivityCompat.finishAfterTransition(this@SearchActivity)
                true
            }
        }
    }
}
