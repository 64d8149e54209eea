/*
 * Robolectric tests of AppActivityRepositoryImpl over the shadow package manager: the fallback for
 * a component that is not installed, and the deduplicated, cached icon list.
 */
package app.launcher.data

import android.content.ComponentName
import com.garmevan.tools.rocket.R
import com.garmevan.tools.rocket.TestApps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager

@RunWith(RobolectricTestRunner::class)
class AppActivityRepositoryImplTest {
    private val context = TestApps.context()
    private val repo = AppActivityRepositoryImpl(context.packageManager)

    @Test
    fun unknownComponentFallsBackToItsShortClassNameAndTheDefaultIcon() = runBlocking {
        val item = repo.loadActivity(ComponentName("com.example.gone", "com.example.gone.ui.Main"))

        // The label falls back to the short class name: class com.example.gone.ui.Main in package
        // com.example.gone becomes .ui.Main.
        assertEquals(".ui.Main", item.label)
        assertEquals("", item.iconResourceName)
        val defaultIcon = shadowOf(context.packageManager.defaultActivityIcon).createdFromResId
        assertEquals(defaultIcon, shadowOf(item.icon).createdFromResId)
    }

    /** Installs a package whose activities use the given icons of this app's resources. */
    private fun install(packageName: String, vararg icons: Int) {
        val info = TestApps.install(packageName, packageName, false, *icons.indices.map { "$packageName.A$it" }.toTypedArray())
        icons.forEachIndexed { i, icon -> info.activities!![i].icon = icon }
        // The package reuses this app's resources so the given icon ids resolve.
        ShadowPackageManager.resources[packageName] = context.resources
    }

    @Test
    fun loadIconsKeepsOneIconPerResourceNameAndCachesTheResult() = runBlocking {
        // The app's own StartActivity shows ic_launcher.
        install("com.example.one", R.drawable.ic_search, R.drawable.ic_launcher)
        install("com.example.two", R.drawable.ic_search)

        val icons = repo.loadIcons()
        // ic_search appears twice and ic_launcher twice, once from the app's own StartActivity, so
        // two distinct names remain.
        assertEquals(2, icons.size)

        install("com.example.three", R.drawable.ic_placeholder)
        // A third package brings a new icon, yet the second call returns an equal list: the first
        // result is cached.
        assertEquals(icons, repo.loadIcons())
    }
}
