package com.garmevan.tools.rocket

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.launcher.data.AppRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import dao.AppDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.AppInfo
import state.RefreshState

/** The older screens' data: the app list that the app's Hilt singletons hold. */
object PackageRepository {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Graph {
        fun appRepository(): AppRepositoryImpl

        fun appDao(): AppDao

        fun packageManager(): PackageManager
    }

    private val graph: Graph
        get() = EntryPointAccessors.fromApplication(RocketApplication.getInstance()!!, Graph::class.java)

    /** The apps stored by an earlier start. */
    suspend fun getCachedPackages(): List<AppInfo> = withContext(Dispatchers.IO) { graph.appDao().getAll() }

    suspend fun fetchPackages(): List<PackageInfo> =
        withContext(Dispatchers.IO) { graph.packageManager().getInstalledPackages(0) }

    /** Stores the package as an app when it has enabled, exported activities. */
    suspend fun processPackage(packageInfo: PackageInfo): AppInfo? =
        withContext(Dispatchers.IO) { graph.appRepository().buildAppInfo(packageInfo) }

    /** The apps with their icons and activities. */
    suspend fun loadApps(): List<AppInfo> = withContext(Dispatchers.IO) {
        graph.appRepository().refresh().filterIsInstance<RefreshState.Loaded>().first().apps
    }

    suspend fun searchPackages(query: String): List<AppInfo> {
        loadApps()
        return graph.appRepository().search(query)
    }
}
