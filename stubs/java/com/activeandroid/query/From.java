// Stand-in for ActiveAndroid's From (com.activeandroid.query.From), from a library that no Maven
// registry serves: the rest of a SELECT or DELETE (where, group by, order by) and its execution.
// Values of the where clause are always passed as bound parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final String statement;
    private final boolean select;
    private String where;
    private String groupBy;
    private String orderBy;
    private final List<String> arguments = new ArrayList<>();

    From(Class<? extends Model> type, String statement, boolean select) {
        this.type = type;
        this.statement = statement;
        this.select = select;
    }

    /**
     * Each argument is bound, in order, to one "?" of the clause. Booleans are bound as 1 or 0.
     */
    public From where(String clause, Object... args) {
        where = clause;
        arguments.clear();
        for (Object arg : args) {
            if (arg instanceof Boolean) {
                arguments.add((Boolean) arg ? "1" : "0");
            } else {
                arguments.add(arg == null ? null : arg.toString());
            }
        }
        return this;
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    private String toSql(boolean single) {
        StringBuilder sql = new StringBuilder(statement).append(Cache.getTableInfo(type).getTableName());
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (single) {
            sql.append(" LIMIT 1");
        }
        return sql.toString();
    }

    /**
     * Runs the statement: a SELECT returns its rows as models, a DELETE returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (!select) {
            db.execSQL(toSql(false), arguments.toArray());
            return null;
        }
        return (List<T>) query(db, toSql(false));
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (!select) {
            db.execSQL(toSql(false), arguments.toArray());
            return null;
        }
        List<Model> rows = query(db, toSql(true));
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    private List<Model> query(SQLiteDatabase db, String sql) {
        List<Model> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, arguments.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                Model row = type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
