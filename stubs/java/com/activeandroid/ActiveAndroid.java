// Stand-in for ActiveAndroid (com.activeandroid.ActiveAndroid), an ORM library that no Maven
// registry serves: opens the app's SQLite database through android.database.sqlite and runs
// transactions and plain statements on it. Tables are created on first use of their Model class.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {

    static final String DATABASE_NAME = "Application.db";

    private static volatile SQLiteOpenHelper helper;
    private static Context helperContext;

    private ActiveAndroid() {
    }

    /**
     * Opens the database of the given application. A second call with the same application does
     * nothing; a call with another one closes the first database.
     */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null && helperContext == appContext) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        Cache.clear();
        helperContext = appContext;
        helper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created by Cache when their Model class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        SQLiteOpenHelper helper = ActiveAndroid.helper;
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }
}
