/*
 * Turns the repository's refresh stream into home-screen states.
 */
package usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import model.AppsState
import repository.AppRepository
import state.RefreshState

/** The app list for the home screen. */
class AppsUseCase @Inject constructor(private val repository: AppRepository) {
    /**
     * Progress states are dropped, so collectors see only Loaded. flowOn moves the refresh and the
     * mapping onto the IO dispatcher, while collection stays in the caller's context.
     */
    suspend fun getApps(): Flow<AppsState> = repository.refresh()
        .filterIsInstance<RefreshState.Loaded>()
        .map { AppsState.Loaded(it.apps) }
        .flowOn(Dispatchers.IO)
}
