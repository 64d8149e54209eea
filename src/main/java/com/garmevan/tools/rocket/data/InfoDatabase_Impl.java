/*
 * Concrete InfoDatabase that tells Room how to build, check and open the SQLite file holding the
 * InfoActivity and InfoPackage tables. createOpenHelper places a RoomOpenHelper delegate inside
 * the helper made by the configured factory; the delegate creates the tables, drops them on
 * destructive migration, validates their columns and forwards lifecycle events to registered
 * callbacks. createInvalidationTracker watches both tables, and infoDao hands out one shared
 * InfoDaoImpl.
 */
package com.garmevan.tools.rocket.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class InfoDatabase_Impl extends InfoDatabase {
    /**
     * Volatile so the unlocked first read in infoDao sees a fully built instance published by
     * another thread.
     */
    private volatile InfoDao cachedInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1; the hash strings passed after it are
        // compared with the one stored in room_master_table when the file opens.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps creation harmless when a table is already present; each
                // table has NOT NULL columns and a single-column primary key.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `InfoActivity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconResourceName` TEXT NOT NULL, `iconResource` INTEGER NOT NULL, `componentName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `InfoPackage` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `iconResourceName` TEXT NOT NULL, `iconResource` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE under a fixed id keeps one hash row, which later opens compare
                // against.
                _db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd202b6973367c8794741fdd8f1a30f64')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `InfoActivity`");
                _db.execSQL("DROP TABLE IF EXISTS `InfoPackage`");
                // Callbacks hear of the destructive migration only after both tables are dropped;
                // mCallbacks is null when none were registered.
                if (InfoDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < InfoDatabase_Impl.this.mCallbacks.size(); _i++) {
                        InfoDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (InfoDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < InfoDatabase_Impl.this.mCallbacks.size(); _i++) {
                        InfoDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is set up and before
                // callbacks run, so both can work through this instance.
                InfoDatabase_Impl.this.mDatabase = _db;
                InfoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (InfoDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0; _i < InfoDatabase_Impl.this.mCallbacks.size(); _i++) {
                        InfoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text search sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column gives name, SQL type, not-null flag, primary-key position (1 for the
                // key, 0 otherwise), default value and a source marker.
                HashMap<String, TableInfo.Column> _columnsInfoActivity = new HashMap<>(5);
                _columnsInfoActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInfoActivity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsInfoActivity.put("iconResourceName", new TableInfo.Column("iconResourceName", "TEXT", true, 0, null, 1));
                _columnsInfoActivity.put("iconResource", new TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
                _columnsInfoActivity.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInfoActivity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInfoActivity = new HashSet<>(0);
                TableInfo _infoInfoActivity = new TableInfo("InfoActivity", _columnsInfoActivity, _foreignKeysInfoActivity, _indicesInfoActivity);
                // Reads the live layout from the file; equality also covers foreign keys and
                // indices, so an extra or missing column fails validation.
                TableInfo _existingInfoActivity = TableInfo.read(_db, "InfoActivity");
                // A mismatch here returns at once with the expected and found layouts, and
                // InfoPackage is then never read.
                if (!_infoInfoActivity.equals(_existingInfoActivity)) {
                    return new RoomOpenHelper.ValidationResult(false, "InfoActivity(com.garmevan.tools.rocket.data.InfoActivity).\n Expected:\n" + _infoInfoActivity + "\n Found:\n" + _existingInfoActivity);
                }
                HashMap<String, TableInfo.Column> _columnsInfoPackage = new HashMap<>(4);
                _columnsInfoPackage.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsInfoPackage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsInfoPackage.put("iconResourceName", new TableInfo.Column("iconResourceName", "TEXT", true, 0, null, 1));
                _columnsInfoPackage.put("iconResource", new TableInfo.Column("iconResource", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInfoPackage = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInfoPackage = new HashSet<>(0);
                TableInfo _infoInfoPackage = new TableInfo("InfoPackage", _columnsInfoPackage, _foreignKeysInfoPackage, _indicesInfoPackage);
                TableInfo _existingInfoPackage = TableInfo.read(_db, "InfoPackage");
                // Success is reported only here, after both tables match.
                if (_infoInfoPackage.equals(_existingInfoPackage)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "InfoPackage(com.garmevan.tools.rocket.data.InfoPackage).\n Expected:\n" + _infoInfoPackage + "\n Found:\n" + _existingInfoPackage);
            }
        }, "d202b6973367c8794741fdd8f1a30f64", "fe2e04d9e9bb635e0e8d79255acaf280");
        // The factory's helper gets the database name and the RoomOpenHelper as its callback, so
        // creation and validation run when it opens the file.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(callback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Both tables are observed for writes; there are no shadow tables or views, so both maps
        // stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InfoActivity", "InfoPackage");
    }


    @Override
    public InfoDao infoDao() {
        // The fast path returns the cached DAO without locking; the repeated check under the lock
        // makes racing threads create only one InfoDaoImpl.
        if (this.cachedInfoDao != null) {
            return this.cachedInfoDao;
        }
        synchronized (this) {
            if (this.cachedInfoDao == null) {
                this.cachedInfoDao = new InfoDaoImpl(this);
            }
        }
        return this.cachedInfoDao;
    }
}
