package com.garmevan.tools.rocket

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The older home screen's update check, asked of the in-app update service. */
object UpdateChecker {
    /** The version code that the store offers, or "" when no update is available. */
    suspend fun checkLatestVersion(): String = suspendCoroutine { continuation ->
        j6.c_2.a(RocketApplication.getInstance()!!).b().f { info ->
            continuation.resume(if (info.c() == 2) info.a().toString() else "")
        }
    }
}
