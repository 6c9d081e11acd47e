// Replacement for xUtils 2 DbUtils (com.lidroid.xutils), which is not served: a small working
// version on android.database. create(Context) opens the app's default database xUtils.db; a
// bean's table is created when something is first saved into it; reading a table that does not
// exist yet gives null, as in xUtils. As in xUtils the database is opened once per file and shared:
// each create() holds a reference to it and close() gives that reference back.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.TableInfo;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, SQLiteDatabase> open = new HashMap<>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context) {
        String path = context.getDatabasePath("xUtils.db").getPath();
        SQLiteDatabase database = open.get(path);
        if (database != null && database.isOpen() && new File(path).exists()) {
            database.acquireReference();
        } else {
            database = context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null);
            open.put(path, database);
        }
        return new DbUtils(database);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo table = TableInfo.get(selector.getEntityType());
        if (!tableIsExist(table)) {
            return null;
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(selector.toString(), selector.getArgs())) {
            while (cursor.moveToNext()) {
                result.add((T) table.fromCursor(cursor));
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        if (!tableIsExist(table)) {
            return;
        }
        try {
            database.delete("\"" + table.name + "\"", null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        write(entities, false);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        write(entities, true);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        List<Object> one = new ArrayList<>();
        one.add(entity);
        write(one, true);
    }

    public void close() {
        // gives back this holder's reference; the file is closed when the last holder closes
        synchronized (DbUtils.class) {
            database.close();
        }
    }

    private void write(List<?> entities, boolean replace) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                TableInfo table = TableInfo.get(entity.getClass());
                database.execSQL(table.createSql());
                if (replace) {
                    database.replaceOrThrow("\"" + table.name + "\"", null, table.toValues(entity));
                } else {
                    database.insertOrThrow("\"" + table.name + "\"", null, table.toValues(entity));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            database.endTransaction();
        }
    }

    private boolean tableIsExist(TableInfo table) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table.name})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }
}
