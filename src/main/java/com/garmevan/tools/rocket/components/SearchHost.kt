package com.garmevan.tools.rocket.components

import c3.SearchQueryCallback

/** The older name of c3.SearchQueryCallback: receives the search text as it changes. */
interface SearchHost : SearchQueryCallback {
    fun onQueryChanged(newQuery: String)

    override fun onQueryTextChange(query: String) = onQueryChanged(query)
}
