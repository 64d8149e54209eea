package model

/** The app list as the home screen receives it. */
sealed class AppsState {
    data class Loaded(val apps: List<AppInfo>) : AppsState()
}
