package usecase

import android.graphics.drawable.Drawable
import app.launcher.domain.AppActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The distinct activity icons of the installed apps, for the icon picker. */
class LoadAllActivitiesIconsUseCase @Inject constructor(
    private val repository: AppActivityRepository
) {
    suspend operator fun invoke(): List<Drawable> =
        withContext(Dispatchers.IO) { repository.loadIcons() }
}
