/*
 * Declares suspending loads: one activity's item by ComponentName, and a list of icon drawables.
 */
package app.launcher.domain

import android.content.ComponentName
import android.graphics.drawable.Drawable
import model.ActivityItem

interface AppActivityRepository {
    suspend fun loadActivity(componentName: ComponentName): ActivityItem

    suspend fun loadIcons(): List<Drawable>
}
