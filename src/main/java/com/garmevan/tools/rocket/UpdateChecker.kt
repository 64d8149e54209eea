package com.garmevan.tools.rocket

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The older home screen's update check, asked of the in-app update service. */
object UpdateChecker {
    /** The version code that the store offers, or "" when no update is available. */
    suspend fun checkLatestVersion(): String = suspendCoroutine { continuation ->
        // A failed request (no store on the device, say) counts as no update.
        val manager = AppUpdateManagerFactory.create(RocketApplication.getInstance()!!)
        manager.appUpdateInfo.addOnCompleteListener { task ->
            val info = if (task.isSuccessful) task.result else null
            val offered = info?.takeIf { it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE }
            continuation.resume(offered?.availableVersionCode()?.toString() ?: "")
        }
    }
}
