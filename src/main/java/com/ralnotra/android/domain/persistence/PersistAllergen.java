/*
 * Maps allergens (name and numeric allergen ID) to an ActiveAndroid table, with static helpers to
 * wipe the table, read every row and save a list. Each helper does its work inside its own
 * database transaction, logs any exception instead of throwing it, and ends the transaction in
 * finally.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Collections;
import java.util.List;

import unnamed.DbUtils;

@SuppressWarnings("unused")
public class PersistAllergen extends Model {

    @Column
    private String name;
    @Column
    private int allerID;

    public int getAllergenID() {
        return allerID;
    }

    public void setAllergenID(int allerID) {
        this.allerID = allerID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistAllergen.class);
            // Without this mark, endTransaction rolls the clear back, and that is what happens
            // when clearTable throws.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistAllergen> retrieveFromDatabase() {
        List<PersistAllergen> dbAllergensList = null;
        try {
            ActiveAndroid.beginTransaction();
            dbAllergensList = new Select()
                    .from(PersistAllergen.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
            // On failure callers get an immutable empty list rather than null.
            dbAllergensList = Collections.emptyList();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbAllergensList;
    }

    public static void storeToDatabase(List<PersistAllergen> allergenList) {
        try {
            ActiveAndroid.beginTransaction();
            // All saves share one transaction: if any save throws, the loop stops and none of the
            // list is committed. A null list also throws here and is only logged.
            for (PersistAllergen allergen : allergenList) {
                allergen.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
