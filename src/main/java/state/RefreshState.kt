package state

import model.AppInfo

/** What AppRepository.refresh emits: scan progress, then the loaded apps. */
sealed class RefreshState {
    data class Progress(val progress: Int, val max: Int) : RefreshState()
    data class Loaded(val apps: List<AppInfo>) : RefreshState()
}
