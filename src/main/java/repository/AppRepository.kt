/*
 * Contract for rebuilding the app list as a state stream and searching it.
 */
package repository

import kotlinx.coroutines.flow.Flow
import model.AppInfo
import state.RefreshState

interface AppRepository {
    suspend fun refresh(): Flow<RefreshState>

    suspend fun search(query: String): List<AppInfo>
}
