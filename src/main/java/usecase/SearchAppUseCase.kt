package usecase

import javax.inject.Inject
import model.AppInfo
import repository.AppRepository

/** Finds the loaded apps whose label, package or activity class name contains the query. */
class SearchAppUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun search(query: String): List<AppInfo> = repository.search(query)
}
