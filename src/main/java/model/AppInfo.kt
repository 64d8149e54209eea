package model

import android.graphics.drawable.Drawable

/** An installed app, a row of table App; AppInfo() is the empty app. */
data class AppInfo(
    val packageName: String = "",
    val label: String = "",
    val iconResourceName: String = "",
    val iconResource: Int = 0
) {
    var icon: Drawable? = null
    var activities: List<ActivityItem> = emptyList()
}
