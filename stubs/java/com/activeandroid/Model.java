// Stand-in for ActiveAndroid's Model (com.activeandroid.Model), from a library that no Maven
// registry serves: a row of the table of its class. save() inserts or updates the row with the
// @Column fields as bound values; rows read by a query are loaded back into new instances.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.query.Select;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row when it has no Id yet, otherwise updates the row with its Id.
     */
    public final Long save() {
        TableInfo tableInfo = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : tableInfo.getFields()) {
                putValue(values, tableInfo.getColumnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insertOrThrow(tableInfo.getTableName(), null, values);
        } else {
            ActiveAndroid.getDatabase().update(tableInfo.getTableName(), values,
                    TableInfo.ID_NAME + " = ?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Model) {
            values.put(column, ((Model) value).getId());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /**
     * Fills this instance from the current row of the cursor. Columns missing from the cursor
     * keep their field's value.
     */
    @SuppressWarnings("unchecked")
    public final void loadFromCursor(Cursor cursor) {
        TableInfo tableInfo = Cache.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(TableInfo.ID_NAME);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Field field : tableInfo.getFields()) {
                int index = cursor.getColumnIndex(tableInfo.getColumnName(field));
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                boolean isNull = cursor.isNull(index);
                if (isNull && !type.isPrimitive()) {
                    field.set(this, null);
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (Model.class.isAssignableFrom(type)) {
                    Model referenced = new Select().from((Class<? extends Model>) type)
                            .where(TableInfo.ID_NAME + " = ?", cursor.getLong(index)).executeSingle();
                    field.set(this, referenced);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two instances are equal when they stand for the same row of the same table.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Model) || obj.getClass() != getClass() || mId == null) {
            return false;
        }
        return mId.equals(((Model) obj).mId);
    }

    @Override
    public int hashCode() {
        return mId != null ? 31 * getClass().hashCode() + mId.hashCode() : super.hashCode();
    }
}
