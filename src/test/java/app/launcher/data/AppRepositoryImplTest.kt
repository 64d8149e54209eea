/*
 * Robolectric tests of AppRepositoryImpl on an in-memory Room database: a full scan into an empty
 * table, then stored rows read back and later served from memory.
 */
package app.launcher.data

import android.content.ComponentName
import androidx.room.Room
import com.garmevan.tools.rocket.TestApps
import com.garmevan.tools.rocket.data.data_source.RocketDatabase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.RefreshState

@RunWith(RobolectricTestRunner::class)
class AppRepositoryImplTest {
    private val pm = TestApps.context().packageManager
    private val db = Room.inMemoryDatabaseBuilder(TestApps.context(), RocketDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.appActivityDao
    private val repo = AppRepositoryImpl(dao, pm)

    @After
    fun close() = db.close()

    private fun refresh() = runBlocking { repo.refresh().toList() }

    @Test
    fun fullScanReportsZeroBasedProgressKeepsAppsWithOpenActivitiesAndStoresThemSortedByLabel() {
        // Package order (a, z, the app's own) differs from label order.
        TestApps.install("com.example.a", "Zebra", false, "com.example.a.Main")
        TestApps.install("com.example.z", "Alpha", false, "com.example.z.Main", "com.example.z.Settings")
        // No activities, an unexported activity and a disabled activity: these three packages must
        // be left out of the result.
        TestApps.install("com.example.none", "None", false)
        TestApps.install("com.example.hidden", "Hidden", false, "com.example.hidden.Main").activities!![0].exported = false
        TestApps.install("com.example.off", "Off", false, "com.example.off.Main").activities!![0].enabled = false
        // n counts every installed package, the app's own included, and each one gets a Progress
        // state.
        val n = pm.getInstalledPackages(0).size

        val states = refresh()

        // Progress runs from 0 to n - 1 with max n; for n = 6 that is Progress(0, 6) through
        // Progress(5, 6), and Loaded comes last.
        assertEquals((0 until n).map { RefreshState.Progress(it, n) }, states.dropLast(1))
        val apps = (states.last() as RefreshState.Loaded).apps
        assertEquals(listOf("Alpha", "App Launcher", "Zebra"), apps.map { it.label })
        assertEquals(2, apps[0].activities.size)
        // Data class equality covers only constructor properties, so icons and activities take no
        // part in this comparison.
        assertEquals(apps, dao.getAll())
    }

    @Test
    fun storedRowsAreReadBackWithoutProgressThenServedFromMemory() {
        TestApps.install("com.example.a", "Alpha", false, "com.example.a.Main")
        val stored = listOf(AppInfo("com.example.a", "Stored"), AppInfo("com.example.gone", "Gone"))
        dao.replaceAll(stored)

        val first = refresh()

        // With rows stored, refresh emits one Loaded and no progress, and the labels come from the
        // rows: Stored, not Alpha.
        assertEquals(listOf(RefreshState.Loaded(stored)), first)
        val apps = (first[0] as RefreshState.Loaded).apps
        assertEquals(listOf(ComponentName("com.example.a", "com.example.a.Main")), apps[0].activities.map { it.component })
        assertNotNull(apps[0].icon)
        assertEquals(0, apps[1].activities.size)
        assertNull(apps[1].icon)

        dao.replaceAll(emptyList())
        val second = refresh()

        assertEquals(1, second.size)
        // The table was emptied, yet the same list instance comes back, so it is served from
        // memory.
        assertSame(apps, (second[0] as RefreshState.Loaded).apps)
    }
}
