package com.iflytek.sdk.dbcache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.iflytek.sdk.dbcache.annotation.Column;
import com.iflytek.sdk.dbcache.annotation.Table;
import com.iflytek.sdk.dbcache.core.ClusterQuery;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cache SDK (not served): the table of one row class T. Boolean fields are stored
 * as 0 or 1, all others as text; a row with a unique value that is already stored replaces it.
 */
public class DataCache<T> {
    SQLiteDatabase db;

    String createTableSql() {
        Class<?> row = (Class<?>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(row))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(row)) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(column.name()).append(field.getType() == boolean.class ? " INTEGER" : " TEXT")
                    .append(column.unique() ? " UNIQUE" : "");
        }
        return sql.append(")").toString();
    }

    private static String table(Class<?> row) {
        return row.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> row) {
        List<Field> fields = new ArrayList<>();
        for (Field field : row.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public void insert(T row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                String name = field.getAnnotation(Column.class).name();
                if (value instanceof Boolean) {
                    values.put(name, (Boolean)value);
                } else {
                    values.put(name, value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        db.insertWithOnConflict(table(row.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<T> syncFind(Class<T> cls, ClusterQuery query) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(cls);
        Cursor cursor = db.query(table(cls), null, query.selection, query.args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                T row = cls.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                    if (field.getType() == boolean.class) {
                        field.setBoolean(row, cursor.getInt(i) != 0);
                    } else {
                        field.set(row, cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    public T syncFindFirst(Class<T> cls, ClusterQuery query) {
        List<T> rows = syncFind(cls, query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int syncUpdate(Class<T> cls, ContentValues values, String where, String... args) {
        return db.update(table(cls), values, where, args);
    }
}
