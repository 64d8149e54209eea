package app.launcher.data

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.RefreshState
import dao.AppDao
import model.ActivityItem
import model.AppInfo
import repository.AppRepository

class AppRepositoryImpl(
    private val appDao: AppDao,
    private val packageManager: PackageManager
) : AppRepository {

    /**
     * In-memory cache. Once it is non-empty, refresh returns it without touching the database or
     * PackageManager. search reads only this list, so it finds nothing until a refresh has filled
     * it.
     */
    private var appInfos: List<AppInfo> = emptyList()

    private fun loadActivityItem(name: ComponentName): ActivityItem {
        var label: String
        var iconResName = ""
        var iconResourceId = 0

        var info: ActivityInfo? = null
        try {
            info = packageManager.getActivityInfo(name, 0)
            label = info.loadLabel(packageManager).toString()
            iconResourceId = info.iconResource
        } catch (e: Exception) {
            // When the activity cannot be resolved, its short class name serves as the label.
            label = name.shortClassName
        }

        // An icon resource of 0 means none is declared, so the resource name stays empty.
        if (iconResourceId != 0) {
            try {
                val resources = packageManager.getResourcesForActivity(name)
                iconResName = resources.getResourceName(iconResourceId)
            } catch (e: Exception) {
                Log.e("AppRepositoryImpl", e.toString())
            }
        }

        // If the activity lookup failed, info is null and the default activity icon is used.
        val drawable = info?.loadIcon(packageManager) ?: packageManager.defaultActivityIcon
        val activityItem = ActivityItem(label, iconResName, iconResourceId, name)
        activityItem.icon = drawable
        return activityItem
    }

    /**
     * Retrieves the icon and label for a package from the PackageManager.
     *
     * @param packageName The name of the package.
     *
     * @return The AppInfo object related to the package, an empty AppInfo if the package is not found.
     */
    private fun loadAppInfo(packageName: String): AppInfo {
        var packageInfo: PackageInfo?
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package yields an empty AppInfo rather than an exception.
            return AppInfo()
        }

        val applicationInfo = packageInfo.applicationInfo
        val label: String
        var iconResName = ""
        var iconResourceId = 0

        if (applicationInfo != null) {
            label = packageManager.getApplicationLabel(applicationInfo).toString()
            iconResourceId = applicationInfo.icon
        } else {
            // Without application info, the package name is the label and the icon id stays 0.
            label = packageInfo.packageName
        }

        if (iconResourceId != 0) {
            try {
                val resources = packageManager.getResourcesForApplication(applicationInfo!!)
                iconResName = resources.getResourceName(iconResourceId)
            } catch (e: Exception) {
                Log.e("AppRepositoryImpl", e.toString())
            }
        }

        val appInfo = AppInfo(packageInfo.packageName, label, iconResName, iconResourceId)

        // Assign the app icon.
        val drawable = loadAppIcon(packageInfo)
        appInfo.icon = drawable

        // Assign the list of all the app's activities.
        val activityItems = queryActivityItems(packageInfo)
        appInfo.activities = activityItems

        return appInfo
    }

    /**
     * Retrieves packages from memory or the database, or queries the installed packages
     * and stores them in the database when none are stored yet.
     */
    override suspend fun refresh(): Flow<RefreshState> = flow {
        // If the apps are available in memory, emit them.
        if (appInfos.isNotEmpty()) {
            emit(RefreshState.Loaded(appInfos))
            // In-memory path: Loaded is the only emission.
            return@flow
        }

        // Retrieve the apps from the database.
        appInfos = appDao.getAll()

        when {
            // If the app list is not empty, read and assign the (registered)
            // activities and the icon for each package to the app object in memory.
            appInfos.isNotEmpty() -> {
                // Apps read from the database get their activities and icon filled in here. A
                // package that can no longer be found is skipped but stays in the list without
                // them.
                for (appInfo in appInfos) {
                    var packageInfo: PackageInfo?
                    try {
                        packageInfo = packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_ACTIVITIES)
                    } catch (e: Exception) {
                        packageInfo = null
                    }

                    if (packageInfo == null){
                        continue
                    }

                    // Assign the activity items which can be launched.
                    appInfo.activities = queryActivityItems(packageInfo)
                    // Assign the app icon.
                    appInfo.icon = loadAppIcon(packageInfo)
                }
            }

            else -> {
                val packageInfos = queryInstalledPackages()
                // Progress is emitted before each package is built, with a 0-based index; for 40
                // packages the last one is Progress(39, 40). Packages for which buildAppInfo
                // returns null are dropped.
                appInfos = packageInfos.mapIndexedNotNull { index, packageInfo ->
                    emit(RefreshState.Progress(index, packageInfos.size))
                    return@mapIndexedNotNull buildAppInfo(packageInfo)
                }.sortedBy { it.label } // Sort the apps by label in alphabetical order.

                // The stored rows are replaced with the sorted list that was just built.
                appDao.replaceAll(appInfos)
            }
        }

        emit(RefreshState.Loaded(appInfos))
    }

    /**
     * Return a list of AppInfo whose name and activity names match or contain 'query'.
     *
     * @param query A string representing the query.
     * @return A list containing AppInfo whose name matches or contains 'query'.
     */
    override suspend fun search(query: String): List<AppInfo> {
        val apps: MutableList<AppInfo> = ArrayList()
        for (appInfo in appInfos) {
            // Matching is case-insensitive on label, package name, then activity short class
            // names. An empty query matches every app.
            var isMatch = appInfo.label.contains(query, ignoreCase = true)
            isMatch = isMatch || appInfo.packageName.contains(query, ignoreCase = true)

            if (!isMatch) {
                // Search for the registered activities matching the query
                for (activity in appInfo.activities) {
                    val activityName = activity.component.shortClassName
                    if (activityName.contains(query, ignoreCase = true)) {
                        isMatch = true
                        break
                    }
                }
            }
            if (isMatch) {
                apps.add(appInfo)
            }
        }
        return apps
    }

    /**
     * Retrieve the installed packages on the device
     *
     * @return  List of installed packages for the user
     */
    private fun queryInstalledPackages(): List<PackageInfo> =
        packageManager.getInstalledPackages(0)
            .toList()

    /**
     * Retrieves the AppInfo object related to the package and stores it in the database.
     *
     * @param packageInfo The package to store in the database.
     *
     * @return Null if the package has no launchable activities or has not been saved, the AppInfo object otherwise.
     */
    internal suspend fun buildAppInfo(packageInfo: PackageInfo): AppInfo? {
        try {
            val activityItems: List<ActivityItem> = queryActivityItems(packageInfo)
            // A package with no such activities is left out before its AppInfo is loaded.
            if (activityItems.isEmpty()) {
                return null
            }

            val appInfo: AppInfo = loadAppInfo(packageInfo.packageName)

            appDao.insert(appInfo)

            return appInfo
        } catch (e: Exception) {
            Log.e("AppRepositoryImpl", e.toString())
            return null
        }
    }

    /**
     * Retrieve the enabled and exported activities for the specified package.
     *
     * @param packageInfo The package to retrieve its activities.
     *
     * @return The list of activity items for the specified package.
     */
    private fun queryActivityItems(packageInfo: PackageInfo): List<ActivityItem> {
        val resultList: MutableList<ActivityItem> = ArrayList()
        // Installed packages are fetched with flags 0, so their activities field is not filled in;
        // the package is queried again with GET_ACTIVITIES.
        val activities = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_ACTIVITIES).activities ?: return resultList
        for (activityInfo in activities) {
            // Only enabled, exported activities are kept, since only those can be started from
            // outside their package.
            if (activityInfo.isEnabled && activityInfo.exported) {
                val item = loadActivityItem(ComponentName(activityInfo.packageName, activityInfo.name))
                resultList.add(item)
            }
        }
        return resultList
    }

    /**
     * Retrieve the icon for the given package info.
     *
     * @param packageInfo The package to get the icon for.
     *
     * @return The icon drawable, the default activity icon otherwise.
     */
    private fun loadAppIcon(packageInfo: PackageInfo): Drawable {
        return try {
            // Falls back to the default activity icon when there is no application info or the
            // icon cannot be cast.
            packageInfo.applicationInfo?.let { applicationInfo ->
                packageManager.getApplicationIcon(applicationInfo)
            } ?: packageManager.defaultActivityIcon
        } catch (e: ClassCastException) {
            packageManager.defaultActivityIcon
        }
    }
}
