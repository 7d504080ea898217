// Stand-in for ActiveAndroid's From clause: where() clauses all hold (AND), their values go to
// SQLite as parameters; execute() runs the Select or Delete.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where.append(where.length() == 0 ? "(" : " AND (").append(clause).append(")");
        for (Object arg : args) {
            if (arg instanceof Boolean) {
                arguments.add((Boolean) arg ? "1" : "0");
            } else if (arg instanceof Model) {
                arguments.add(String.valueOf(((Model) arg).getId()));
            } else {
                arguments.add(String.valueOf(arg));
            }
        }
        return this;
    }

    /** The matching rows of a Select; a Delete removes them and returns null. */
    public <T extends Model> List<T> execute() {
        return query(null);
    }

    /** The first matching row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        String table = ActiveAndroid.getTableName(type);
        String selection = where.length() == 0 ? null : where.toString();
        String[] selectionArgs = arguments.toArray(new String[0]);
        if (delete) {
            db.delete(table, selection, selectionArgs);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                // Each query builds new objects, so two reads of one row give two instances.
                // ActiveAndroid first looks the id up in its cache and reuses that object.
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
