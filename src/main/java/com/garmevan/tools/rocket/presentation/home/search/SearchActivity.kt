/*
 * Searches apps as the query changes and shows either the results list or the title view in its
 * place. Text changes reach updateQuery through onQueryTextChange; the SearchQueryListener is
 * attached to this activity in onResume and detached in onPause. updateQuery keeps currentQuery as
 * shared state, which lets it skip repeated text and drop results that arrive after a newer query.
 * Like the home screen, it loads an interstitial ad for ListHost callers.
 */
package com.garmevan.tools.rocket.presentation.home.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import javax.inject.Inject
import resources.IconRes
import resources.StringRes
import app.ui.binding.SearchScreenBinding
import usecase.SearchAppUseCase
import app.shortcut.AppUtils
import app.launcher.list.AppListAdapter
import app.launcher.list.ListHost

class SearchActivity : SearchBaseActivity(), ListHost, SearchQueryCallback {

    private lateinit var binding: SearchScreenBinding
    private lateinit var adapter: AppListAdapter
    @Inject
    lateinit var searchAppUseCase: SearchAppUseCase
    /**
     * Created in setupSearchView during onCreate, so onResume and onPause can always use it.
     */
    private lateinit var listener: SearchQueryListener
    private lateinit var interstitialAd: InterstitialAd

    /**
     * Because this starts empty, an initial empty query is ignored and the layout's default
     * visibility stays in place.
     */
    private var currentQuery = ""

    /**
     * Example: "a" then "ab" typed quickly. If the search for "a" finishes after currentQuery has
     * become "ab", its result is discarded, and only the "ab" result updates the list.
     */
    private fun updateQuery(query: String) {
        if (TextUtils.equals(query, currentQuery)) {
            return
        }
        currentQuery = query
        // An empty query hides the list without searching and leaves the adapter's old contents in
        // place.
        if (TextUtils.isEmpty(query)) {
            binding.list.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
        } else {
            lifecycleScope.launch {
                val apps = searchAppUseCase.search(query)
                // A newer query may have replaced this one while searching
                if (!TextUtils.equals(query, currentQuery)) {
                    return@launch
                }
                if (apps.isEmpty()) {
                    binding.list.visibility = View.GONE
                    binding.title.visibility = View.VISIBLE
                } else {
                    binding.list.visibility = View.VISIBLE
                    binding.title.visibility = View.GONE
                }
                with(adapter) {
                    updateList(apps, query)
                    // The whole list is rebound, with no per-item diff.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setNavigationIcon(IconRes.back)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setupSearchView()
        adapter = AppListAdapter(this, emptyList<Any>(), true)
        binding.list.adapter = adapter
        // Zero resource ids remove the window transition for this activity's opening.
        overridePendingTransition(0, 0)
    }

    private fun setupSearchView() {
        listener = SearchQueryListener()
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = binding.searchView

        searchView.setSearchableInfo(
            manager.getSearchableInfo(componentName)
        )
        // Expanded at once, so the text field shows without a tap on the search icon.
        searchView.isIconified = false
        searchView.queryHint = getString(StringRes.searchHint)
        searchView.setOnQueryTextListener(listener)
        // Returning true consumes the close event, and the activity finishes instead of the view
        // collapsing.
        searchView.setOnCloseListener {
            androidx.core.app.ActivityCompat.finishAfterTransition(this)
            return@setOnCloseListener true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.setupActivity(this)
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
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        listener.detach()
    }

    override fun onQueryTextChange(query: String) {
        updateQuery(query)
    }

    /**
     * The toolbar's back icon and Up navigation both close the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        listener.attach(this)
    }

    override fun getInterstitialAd(): InterstitialAd? {
        return if (this::interstitialAd.isInitialized) interstitialAd else null
    }

    override fun getActivity(): SearchActivity {
        return this
    }
}
