/*
 * Runs AppDao against Room. The constructor builds an insert adapter for all four App columns and
 * a shared delete-all statement, and both are reused across calls. insert and replaceAll write
 * inside a transaction that commits only when every step returns. getAll maps each SELECT row back
 * to an AppInfo, with the label held in column name.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AppInfo;

/**
 * AppDao over table App (column name holds the label), written the way Room writes a DAO.
 */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once in the constructor and reused by both insert and replaceAll; bind fills the
        // four placeholders in the column order of the query.
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a row that hits a uniqueness constraint replaces the existing
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `App` (`packageName`,`name`,`iconResourceName`,`iconResource`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                stmt.bindString(1, value.getPackageName());
                stmt.bindString(2, value.getLabel());
                stmt.bindString(3, value.getIconResourceName());
                stmt.bindLong(4, value.getIconResource());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `App`";
            }
        };
    }

    @Override
    public void insert(final AppInfo app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppInfo.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<AppInfo> apps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The shared statement is acquired before try and handed back in finally, so it is
        // released whether the delete or the insert throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            // Delete and insert share one transaction: if insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back, leaving the old rows. An empty list
            // commits an empty table.
            _stmt.executeUpdateDelete();
            __insertionAdapterOfAppInfo.insert(apps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<AppInfo> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `App`", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so SELECT * maps correctly whatever the column order;
            // a missing column throws.
            final int _packageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _iconResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResourceName");
            final int _iconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
            final List<AppInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column name becomes the label; iconResource was bound as a long and is read back
                // as an int.
                _result.add(new AppInfo(_cursor.getString(_packageName), _cursor.getString(_name),
                        _cursor.getString(_iconResourceName), _cursor.getInt(_iconResource)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
