/*
 * Stores children's profiles (kid ID, name, avatar number and birthday text) as rows of an
 * ActiveAndroid table, with static helpers to wipe the table, read every row and save one profile.
 * Each helper wraps its work in a transaction and logs exceptions instead of throwing.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.DbUtils;

public class PersistKidData extends Model {

    @Column
    private int kidId;
    @Column
    private String name;
    @Column
    private int avatar;
    @Column
    private String birthday;

    /**
     * ActiveAndroid needs this no-argument constructor to build objects from the rows it reads.
     */
    public PersistKidData() {

    }

    public PersistKidData(int kidId, String name, int avatar, String birthday) {
        this.kidId = kidId;
        this.name = name;
        this.avatar = avatar;
        this.birthday = birthday;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistKidData.class);
            // Without this mark, endTransaction rolls the clear back.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistKidData> retrieveFromDatabase() {
        // Stays null when the select throws, so callers get null rather than an empty list.
        List<PersistKidData> dbKidDataList = null;
        try {


            ActiveAndroid.beginTransaction();
            dbKidDataList =  new Select()
                    .from(PersistKidData.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbKidDataList;
    }


    public static void storeToDatabase(PersistKidData kidData) {

        try {
            ActiveAndroid.beginTransaction();
            // kidId is not unique, so saving a new object with an existing kidId adds a second row
            // instead of replacing the first; if the save throws, the transaction is rolled back.
            kidData.save();

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
