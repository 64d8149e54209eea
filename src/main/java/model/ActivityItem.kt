package model

import android.content.ComponentName
import android.graphics.drawable.Drawable

/** An exported activity of an installed app; the icon is loaded at run time, never stored. */
data class ActivityItem(
    val label: String,
    val iconResourceName: String,
    val iconResource: Int,
    val component: ComponentName
) {
    var icon: Drawable? = null
}
