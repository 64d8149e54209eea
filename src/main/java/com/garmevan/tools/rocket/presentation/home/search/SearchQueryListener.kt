package com.garmevan.tools.rocket.presentation.home.search

import androidx.appcompat.widget.SearchView

/** Forwards a SearchView's text changes to the callback attached, until it is detached. */
open class SearchQueryListener : SearchView.OnQueryTextListener {
    private var callback: SearchQueryCallback? = null

    fun attach(callback: SearchQueryCallback) {
        this.callback = callback
    }

    fun detach() {
        callback = null
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        callback?.onQueryTextChange(newText.orEmpty())
        return true
    }
}
