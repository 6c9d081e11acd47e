// Replacement for xUtils 2 (com.lidroid.xutils), which is not served: how a bean maps onto a table.
// As in xUtils, every non-static, non-transient field of a plain type is a column, named by its
// @Column or by the field's name; the key is the @Id field, whose value the app sets (@NoAutoIncrement).
package com.lidroid.xutils.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableInfo {
    private static final Map<Class<?>, TableInfo> cache = new HashMap<>();

    public final Class<?> type;
    public final String name;
    public final List<Field> fields = new ArrayList<>();
    public final List<String> columns = new ArrayList<>();
    public Field id;
    public String idColumn;

    public static synchronized TableInfo get(Class<?> type) {
        TableInfo info = cache.get(type);
        if (info == null) {
            info = new TableInfo(type);
            cache.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<?> type) {
        this.type = type;
        // A class without @Table throws NullPointerException here, and an empty name is kept as it
        // is, whereas xUtils falls back to the class name with its dots turned into underscores.
        name = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of types that sqlType does not list, such as java.util.Date or byte[],
                // are skipped and never stored, whereas xUtils maps those types through its column
                // converters.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getAnnotation(Id.class) != null) {
                    id = field;
                    // The key column here is always the field's own name, whereas xUtils takes a
                    // column name from @Id itself.
                    idColumn = field.getName();
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                fields.add(field);
                columns.add(column != null && column.column().length() > 0 ? column.column() : field.getName());
            }
        }
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == byte.class || t == Byte.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (\"")
                .append(idColumn).append("\" ").append(sqlType(id.getType())).append(" PRIMARY KEY");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(", \"").append(columns.get(i)).append("\" ").append(sqlType(fields.get(i).getType()));
        }
        return sql.append(")").toString();
    }

    public ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        put(values, idColumn, id.get(entity));
        for (int i = 0; i < fields.size(); i++) {
            put(values, columns.get(i), fields.get(i).get(entity));
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    public Object fromCursor(Cursor cursor) throws Exception {
        Object entity = type.getDeclaredConstructor().newInstance();
        read(cursor, id, idColumn, entity);
        for (int i = 0; i < fields.size(); i++) {
            read(cursor, fields.get(i), columns.get(i), entity);
        }
        return entity;
    }

    private static void read(Cursor cursor, Field field, String column, Object entity) throws IllegalAccessException {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        Class<?> t = field.getType();
        if (t == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            double d = cursor.getDouble(index);
            field.set(entity, t == float.class || t == Float.class ? (Object) (float) d : (Object) d);
        } else {
            setValue(field, entity, cursor.getLong(index));
        }
    }

    private static void setValue(Field field, Object entity, long v) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(entity, (int) v);
        } else if (t == long.class || t == Long.class) {
            field.set(entity, v);
        } else if (t == short.class || t == Short.class) {
            field.set(entity, (short) v);
        } else if (t == byte.class || t == Byte.class) {
            field.set(entity, (byte) v);
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(entity, v != 0);
        }
    }
}
