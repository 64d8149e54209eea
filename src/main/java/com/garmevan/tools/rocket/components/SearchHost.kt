package com.garmevan.tools.rocket.components

import com.garmevan.tools.rocket.presentation.home.search.SearchQueryCallback

/** The older name of SearchQueryCallback: receives the search text as it changes. */
interface SearchHost : SearchQueryCallback {
    fun onQueryChanged(newQuery: String)

    override fun onQueryTextChange(query: String) = onQueryChanged(query)
}
