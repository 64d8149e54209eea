/*
 * Concrete Room database for schema version 4, holding the AppActivity and App tables.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates both tables
 * and forwards lifecycle events to registered callbacks. The open-helper factory from the
 * configuration then wraps that delegate. The DAO is created once and shared, clearAllTables
 * empties both tables in one transaction, and the invalidation tracker watches the same two table
 * names.
 */
package com.garmevan.tools.rocket.data.data_source;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AppDao;
import dao.AppDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RocketDatabase_Impl extends RocketDatabase {

    /**
     * Volatile, so the unlocked first check in getAppActivityDao sees a fully built DAO once
     * another thread has published it.
     */
    private volatile AppDao _appActivityDao;

    @Override
    public AppDao getAppActivityDao() {
        AppDao appActivityDao;
        // Fast path without locking; the second check under the lock makes sure concurrent first
        // callers build only one AppDao_Impl.
        if (this._appActivityDao != null) {
            return this._appActivityDao;
        }
        synchronized (this) {
            if (this._appActivityDao == null) {
                this._appActivityDao = new AppDao_Impl(this);
            }
            appActivityDao = this._appActivityDao;
        }
        return appActivityDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; only the two plain tables
        // are tracked for change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AppActivity", "App");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version. The first hash string passed after the delegate is the same
        // value that createAllTables writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AppActivity rows are keyed by an auto-incremented id, so nothing in the schema
                // stops one componentName from appearing in several rows. App rows are keyed by
                // packageName, so two rows with the same package collide.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppActivity` (`name` TEXT NOT NULL, `iconResourceName` TEXT NOT NULL, `iconResource` INTEGER NOT NULL, `componentName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `iconResourceName` TEXT NOT NULL, `iconResource` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                // Room's bookkeeping table. The row with fixed id 42 holds the schema identity
                // hash, and INSERT OR REPLACE keeps that row single.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '202f3f1c624dc746372f60001ad410e8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the two entity tables, then reports a destructive migration to each
                // registered callback; a null callback list is skipped.
                db.execSQL("DROP TABLE IF EXISTS `AppActivity`");
                db.execSQL("DROP TABLE IF EXISTS `App`");
                List list = RocketDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (RocketDatabase_Impl.this.mCallbacks != null) {
                    int size = RocketDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RocketDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored and invalidation tracking is started before any
                // registered onOpen callback runs.
                RocketDatabase_Impl.this.mDatabase = db;
                RocketDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RocketDatabase_Impl.this.mCallbacks != null) {
                    int size = RocketDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RocketDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected AppActivity columns: each is NOT NULL, only id has primary-key position
                // 1, and none has a default value. No foreign keys or indices are expected.
                HashMap hashMap = new HashMap(5);
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("iconResourceName", new TableInfo.Column("iconResourceName", "TEXT", true, 0, null, 1));
                hashMap.put("iconResource", new TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
                hashMap.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo appActivityInfo = new TableInfo("AppActivity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo appActivityExisting = TableInfo.read(db, "AppActivity");
                // Any mismatch with the on-disk table fails validation at once, with a message
                // showing the expected and found schemas; in that case App is not checked.
                if (!appActivityInfo.equals(appActivityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppActivity(com.garmevan.tools.rocket.domain.model.AppActivity).\n" + " Expected:\n" + appActivityInfo + "\n" + " Found:\n" + appActivityExisting);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("iconResourceName", new TableInfo.Column("iconResourceName", "TEXT", true, 0, null, 1));
                hashMap2.put("iconResource", new TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
                TableInfo appInfo = new TableInfo("App", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo appExisting = TableInfo.read(db, "App");
                // Both tables match the expected schema, so the opened database is accepted.
                if (appInfo.equals(appExisting)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "App(com.garmevan.tools.rocket.domain.model.App).\n" + " Expected:\n" + appInfo + "\n" + " Found:\n" + appExisting);
            }
        }, "202f3f1c624dc746372f60001ad410e8", "229fb38aa56bd3be5f087667942c0dc6");
        // The delegate is handed to the configured factory under the configured database name.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Rejects calls made on the main thread before any write takes place.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // Both DELETE statements share one transaction, so either both tables are emptied or, on
        // failure, neither is.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `AppActivity`");
            db.execSQL("DELETE FROM `App`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim space. VACUUM
            // is skipped while an outer transaction is still open, because SQLite cannot run it
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getAutoMigrations(Map map) {
        // Fresh empty collections here and below: there are no auto-migrations and no migration
        // specs.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps AppDao to the converter classes that its generated implementation declares as
        // required.
        map.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        return map;
    }
}
