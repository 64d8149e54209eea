package com.garmevan.tools.rocket.presentation.home.search

/** Receives the search text as it changes. */
interface SearchQueryCallback {
    fun onQueryTextChange(query: String)
}
