package c3

/** Receives the search text as it changes. */
interface SearchQueryCallback {
    fun onQueryTextChange(query: String)
}
