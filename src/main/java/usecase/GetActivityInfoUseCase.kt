package usecase

import android.content.ComponentName
import app.launcher.domain.AppActivityRepository
import javax.inject.Inject
import model.ActivityItem

/** One activity's label and icon, for the shortcut editor. */
class GetActivityInfoUseCase @Inject constructor(
    private val repository: AppActivityRepository
) {
    suspend operator fun invoke(component: ComponentName): ActivityItem =
        repository.loadActivity(component)
}
