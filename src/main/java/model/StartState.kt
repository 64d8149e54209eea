package model

/** What the start screen shows while the app list is prepared. */
sealed class StartState {
    data class Progress(val progress: Int, val max: Int) : StartState()
    object Finished : StartState()
}
