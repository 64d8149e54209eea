/*
 * Builds ActivityItem records for installed activities through PackageManager, and gathers a
 * deduplicated list of bitmap icons from every installed package. loadIcons walks each installed
 * package, queryActivities lists that package's enabled, exported activities, and loadActivity
 * resolves each one's label, icon resource and drawable, falling back to the short class name and
 * the default activity icon. loadDrawable then turns each distinct icon resource name back into a
 * drawable. The icons list is the shared state: once it holds anything, later calls return a copy
 * of it without scanning again.
 */
package app.launcher.data

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import app.launcher.domain.AppActivityRepository
import model.ActivityItem

class AppActivityRepositoryImpl(
    private val packageManager: PackageManager
) : AppActivityRepository {
    /**
     * Holds only BitmapDrawables and acts as the cache for loadIcons. If a scan finds no bitmap,
     * it stays empty, so the next call scans again.
     */
    private val icons: MutableList<Drawable> = mutableListOf()

    override suspend fun loadActivity(componentName: ComponentName): ActivityItem {
        var activityInfo: ActivityInfo? = null
        val label: String
        var iconResource = 0
        // If the activity cannot be resolved, the label falls back to the short class name and
        // iconResource stays 0.
        label = try {
            activityInfo = packageManager.getActivityInfo(componentName, 0)
            val activityLabel = activityInfo.loadLabel(packageManager).toString()
            iconResource = activityInfo.iconResource
            activityLabel
        } catch (e: Exception) {
            componentName.shortClassName
        }

        // getResourceName yields a name in the form "package:type/entry", which loadDrawable
        // parses later. An empty name means "no icon resource", and loadIcons skips such items.
        val iconResourceName: String = if (iconResource != 0) {
            try {
                val res = packageManager.getResourcesForActivity(componentName)
                res.getResourceName(iconResource)
            } catch (e: Exception) {
                Log.e("AppActivityRepositoryImpl", e.toString())
                ""
            }
        } else {
            ""
        }

        var drawable: Drawable? = null
        // Try to get the activity icon
        if (activityInfo != null) {
            // Only OutOfMemoryError is caught here; any exception thrown by loadIcon propagates to
            // the caller.
            drawable = try {
                activityInfo.loadIcon(packageManager)
            } catch (e: OutOfMemoryError) {
                packageManager.defaultActivityIcon
            }
        }

        // Use the default icon if necessary
        if (drawable == null) {
            drawable = packageManager.defaultActivityIcon
        }

        return ActivityItem(
            label, iconResourceName, iconResource, componentName
        ).apply {
            // The fallback above guarantees a non-null drawable at this point.
            this.icon = drawable!!
        }
    }

    override suspend fun loadIcons(): List<Drawable> {
        if (icons.isNotEmpty()) {
            return icons.toList()
        }

        val iconResourceNames: MutableList<String> = arrayListOf()
        val installedPackages = packageManager.getInstalledPackages(0)

        for (packageInfo in installedPackages) {
            try {
                val packageName = packageInfo.packageName

                for (item in queryActivities(packageName)) {
                    val iconResourceName = item.iconResourceName
                    // Deduplicates by resource name, so an icon shared by many activities is
                    // loaded once. The name is recorded even when the drawable is null or not a
                    // bitmap, so that name is never retried in this scan.
                    if (iconResourceName.isNotEmpty() && !iconResourceNames.contains(iconResourceName)) {
                        val drawable = loadDrawable(iconResourceName)
                        if (drawable != null && drawable is BitmapDrawable) {
                            icons.add(drawable)
                        }
                        iconResourceNames.add(iconResourceName)
                    }
                }
            } catch (e: Exception) {
                // A failure in one package is logged and skipped, so the scan still covers the
                // remaining packages.
                Log.e("AppActivityRepositoryImpl", e.toString())
                continue
            }
        }

        iconResourceNames.clear()
        installedPackages.clear()

        return icons.toList()
    }

    // Resolves a resource name of the form "package:type/entry" to its drawable
    private fun loadDrawable(s: String): Drawable? {
        return try {
            // For example, "com.example:drawable/icon" splits into package "com.example", type
            // "drawable" and entry "icon". If ':' or '/' is missing, indexOf returns -1, substring
            // throws, and the method returns null.
            val packageName = s.substring(0, s.indexOf(':'))
            val type = s.substring(s.indexOf(':') + 1, s.indexOf('/'))
            val resource = s.substring(s.indexOf('/') + 1, s.length)
            val res = packageManager.getResourcesForApplication(packageName)
            val id = res.getIdentifier(resource, type, packageName)
            // An unknown entry makes getIdentifier return 0, and getDrawable(0) then throws, which
            // yields null.
            res.getDrawable(id)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun queryActivities(packageName: String): List<ActivityItem> {
        val appList: MutableList<ActivityItem> = arrayListOf()
        val packInfo: PackageInfo = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            return appList
        }

        // activities is null when the package declares no activities.
        val activities = packInfo.activities ?: return appList

        for (activityInfo in activities) {
            // Each kept activity goes through the full loadActivity resolution, including loading
            // its icon.
            if (activityInfo.isEnabled && activityInfo.exported) {
                val componentName = ComponentName(activityInfo.packageName, activityInfo.name)
                appList.add(loadActivity(componentName))
            }
        }

        return appList
    }
}
