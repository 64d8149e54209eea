/*
 * Maps the repository's refresh stream onto start-screen states.
 */
package usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import model.StartState
import repository.AppRepository
import state.RefreshState

/** Prepares the app list for the start screen: scan progress, then Finished. */
class GetAppsUseCase @Inject constructor(private val repository: AppRepository) {
    /**
     * Each Progress is passed on with its numbers, so Progress(2, 10) stays (2, 10). Loaded
     * becomes Finished and its app list is dropped. The upstream runs on IO.
     */
    suspend fun execute(): Flow<StartState> = repository.refresh()
        .map { state ->
            when (state) {
                is RefreshState.Progress -> StartState.Progress(state.progress, state.max)
                is RefreshState.Loaded -> StartState.Finished
            }
        }
        .flowOn(Dispatchers.IO)
}
