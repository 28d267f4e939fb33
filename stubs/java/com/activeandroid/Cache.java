// Stand-in for ActiveAndroid's Cache (com.activeandroid.Cache), from a library that no Maven
// registry serves: keeps the TableInfo of each Model class and creates its table in the open
// database the first time the class is used.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Cache {

    private static final Map<Class<? extends Model>, TableInfo> tableInfos = new HashMap<>();
    private static final Set<Class<? extends Model>> createdTables = new HashSet<>();

    private Cache() {
    }

    public static TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo tableInfo;
        boolean create;
        synchronized (Cache.class) {
            tableInfo = tableInfos.get(type);
            if (tableInfo == null) {
                tableInfo = new TableInfo(type);
                tableInfos.put(type, tableInfo);
            }
            create = !createdTables.contains(type);
        }
        // Created outside the lock: a thread inside a transaction may hold the database meanwhile.
        if (create) {
            // Referenced tables first, so their rows can be pointed at.
            for (Class<? extends Model> referenced : tableInfo.getReferencedTypes()) {
                if (referenced != type) {
                    getTableInfo(referenced);
                }
            }
            SQLiteDatabase db = ActiveAndroid.getDatabase();
            db.execSQL(tableInfo.getCreateTableSql());
            for (String indexSql : tableInfo.getCreateIndexSql()) {
                db.execSQL(indexSql);
            }
            // Inside an open transaction the table may still be rolled back: only a table made
            // outside one counts as made (CREATE TABLE IF NOT EXISTS may safely run again).
            if (!db.inTransaction()) {
                synchronized (Cache.class) {
                    createdTables.add(type);
                }
            }
        }
        return tableInfo;
    }

    /**
     * Forgets which tables exist, when another database is opened.
     */
    static synchronized void clear() {
        createdTables.clear();
    }
}
