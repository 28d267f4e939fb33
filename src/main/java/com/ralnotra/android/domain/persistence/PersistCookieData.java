/*
 * Keeps key/value pairs in an ActiveAndroid table, with the key used to look rows up:
 * storeToDatabase updates the row for an existing key or creates a new one, getByKey fetches a
 * single row, and retrieveFromDatabase reads every row. The helpers log exceptions and return null
 * instead of throwing.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.DbUtils;

@SuppressWarnings("unused")
public class PersistCookieData extends Model {

    @Column
    private String key;

    @Column
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistCookieData.class);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistCookieData> retrieveFromDatabase() {
        try {
            ActiveAndroid.beginTransaction();
            return new Select()
                    .from(PersistCookieData.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
            // Unlike the allergen and characteristic readers, a failure here returns null, so
            // callers must check for it.
            return null;
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static void storeToDatabase(PersistCookieData cookieData) {

        // The lookup runs in its own transaction before the save's. If it fails it returns null
        // and a new row is added, so the same key can end up stored twice.
        PersistCookieData oldData = getByKey(cookieData.getKey());

        if(oldData == null) {
            oldData = new PersistCookieData();
            oldData.setKey(cookieData.getKey());
        }

        // Only the value is copied; the object passed in is itself never saved.
        oldData.setValue(cookieData.getValue());

        try {
            ActiveAndroid.beginTransaction();
            oldData.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static PersistCookieData getByKey(String key) {
        try {
            ActiveAndroid.beginTransaction();
            //select where key = key
            return new Select()
                    .from(PersistCookieData.class)
                    .where("KEY = ? ", key)
                    .executeSingle();
        } catch (Exception e) {
            Log.e(e.getMessage());
            return null;
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
