package com.garmevan.tools.rocket.components

/** The older name of c3.SearchQueryListener, with the older register and unregister calls. */
class SearchQueryListener : c3.SearchQueryListener() {
    fun register(host: SearchHost) = attach(host)

    fun unregister() = detach()
}
