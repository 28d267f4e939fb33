// Stand-in for ActiveAndroid's TableInfo (com.activeandroid.TableInfo), from a library that no
// Maven registry serves: the table of a Model class (the class name) and its
// columns (the @Column fields), with the SQL that creates them.
package com.activeandroid;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    static final String ID_NAME = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<Field, String> columnNames = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        // In this stub the table is always named after the simple class name, while
        // ActiveAndroid's own TableInfo takes the name from a @Table annotation when the class has
        // one.
        this.tableName = type.getSimpleName();

        // Superclass columns first, then the class's own.
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columnNames.put(field, column.name().isEmpty() ? field.getName() : column.name());
                }
            }
        }
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    Collection<Field> getFields() {
        return columnNames.keySet();
    }

    String getColumnName(Field field) {
        return columnNames.get(field);
    }

    @SuppressWarnings("unchecked")
    List<Class<? extends Model>> getReferencedTypes() {
        List<Class<? extends Model>> referenced = new ArrayList<>();
        for (Field field : columnNames.keySet()) {
            if (Model.class.isAssignableFrom(field.getType())) {
                referenced.add((Class<? extends Model>) field.getType());
            }
        }
        return referenced;
    }

    String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID_NAME).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> entry : columnNames.entrySet()) {
            Field field = entry.getKey();
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(entry.getValue()).append(' ').append(sqlType(field.getType()));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
            if (Model.class.isAssignableFrom(field.getType())) {
                @SuppressWarnings("unchecked")
                Class<? extends Model> referenced = (Class<? extends Model>) field.getType();
                sql.append(" REFERENCES ").append(Cache.getTableInfo(referenced).getTableName())
                        .append('(').append(ID_NAME).append(") ON DELETE ")
                        .append(column.onDelete().name().replace('_', ' '))
                        .append(" ON UPDATE ").append(column.onUpdate().name().replace('_', ' '));
            }
        }
        return sql.append(')').toString();
    }

    List<String> getCreateIndexSql() {
        List<String> statements = new ArrayList<>();
        for (Map.Entry<Field, String> entry : columnNames.entrySet()) {
            if (entry.getKey().getAnnotation(Column.class).index()) {
                statements.add("CREATE INDEX IF NOT EXISTS index_" + tableName + "_" + entry.getValue()
                        + " ON " + tableName + " (" + entry.getValue() + ")");
            }
        }
        return statements;
    }

    private static String sqlType(Class<?> javaType) {
        if (javaType == String.class) {
            return "TEXT";
        } else if (javaType == float.class || javaType == Float.class
                || javaType == double.class || javaType == Double.class) {
            return "REAL";
        } else if (javaType == int.class || javaType == Integer.class
                || javaType == long.class || javaType == Long.class
                || javaType == boolean.class || javaType == Boolean.class
                || Model.class.isAssignableFrom(javaType)) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Unsupported column type " + javaType.getName());
    }
}
