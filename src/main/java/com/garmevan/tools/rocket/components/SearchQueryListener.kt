package com.garmevan.tools.rocket.components

/** The older name of the current SearchQueryListener, with the older register and unregister calls. */
class SearchQueryListener : com.garmevan.tools.rocket.presentation.home.search.SearchQueryListener() {
    fun register(host: SearchHost) = attach(host)

    fun unregister() = detach()
}
