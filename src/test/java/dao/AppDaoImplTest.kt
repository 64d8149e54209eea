/*
 * Tests the Room DAO for apps against an in-memory RocketDatabase that allows main-thread queries,
 * so each call runs inline. insert replaces any row with the same package name and stores the
 * label in the column called name. replaceAll leaves only the given rows, read back in the given
 * order.
 */
package dao

import androidx.room.Room
import com.garmevan.tools.rocket.TestApps
import com.garmevan.tools.rocket.data.data_source.RocketDatabase
import model.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(TestApps.context(), RocketDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.appActivityDao

    @After
    fun close() = db.close()

    @Test
    fun insertStoresTheLabelInColumnNameAndReplacesTheRowOfTheSamePackage() {
        dao.insert(AppInfo("com.example.a", "Old", "", 0))
        dao.insert(AppInfo("com.example.b", "Bee", "com.example.b:drawable/icon", 7))
        dao.insert(AppInfo("com.example.a", "New", "", 0))

        val rows = setOf(AppInfo("com.example.a", "New", "", 0), AppInfo("com.example.b", "Bee", "com.example.b:drawable/icon", 7))
        assertEquals(rows, dao.getAll().toSet())
        // Raw SQL on the table checks the stored column name, which the entity mapping hides.
        db.openHelper.readableDatabase.query("SELECT name FROM App WHERE packageName = 'com.example.b'").use {
            it.moveToFirst()
            assertEquals("Bee", it.getString(0))
        }
    }

    @Test
    fun replaceAllReplacesEveryRowInTheGivenOrder() {
        dao.insert(AppInfo("com.example.a", "A"))
        dao.insert(AppInfo("com.example.b", "B"))

        val apps = listOf(AppInfo("com.example.c", "C"), AppInfo("com.example.a", "A2"))
        dao.replaceAll(apps)

        // Lists are compared, not sets, so order counts. A's earlier row is gone and its label is
        // now A2.
        assertEquals(apps, dao.getAll())
    }
}
