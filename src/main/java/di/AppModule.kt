/*
 * Hilt module for the singleton component. The database, the app repository and the activity
 * repository are built once, while the package manager and the DAO are requested anew for each
 * injection. AppRepository is bound to the same AppRepositoryImpl instance.
 */
package di

import android.content.Context
import android.content.pm.PackageManager
import androidx.room.Room
import app.launcher.data.AppActivityRepositoryImpl
import app.launcher.data.AppRepositoryImpl
import app.launcher.domain.AppActivityRepository
import com.garmevan.tools.rocket.data.data_source.RocketDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dao.AppDao
import javax.inject.Singleton
import repository.AppRepository

/**
 * The app's graph: one database, and one app list and one icon cache shared by every screen.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun providePackageManager(@ApplicationContext context: Context): PackageManager =
        context.packageManager

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): RocketDatabase =
        Room.databaseBuilder(context, RocketDatabase::class.java, "rocket.db").build()

    @Provides
    fun provideAppDao(database: RocketDatabase): AppDao = database.appActivityDao

    @Provides
    @Singleton
    fun provideAppRepositoryImpl(appDao: AppDao, packageManager: PackageManager): AppRepositoryImpl =
        AppRepositoryImpl(appDao, packageManager)

    /**
     * Injecting AppRepository or AppRepositoryImpl yields the one scoped instance.
     */
    @Provides
    fun provideAppRepository(repository: AppRepositoryImpl): AppRepository = repository

    /**
     * Takes only the package manager; it does not touch the database.
     */
    @Provides
    @Singleton
    fun provideAppActivityRepository(packageManager: PackageManager): AppActivityRepository =
        AppActivityRepositoryImpl(packageManager)
}
