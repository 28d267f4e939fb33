/*
 * Holds menu family entries (name, type and family type numbers, position, deep link and image) in
 * an ActiveAndroid table, with static helpers to wipe it, read every row and save a list. Each
 * helper runs inside one transaction, logs exceptions instead of throwing, and ends the
 * transaction in finally.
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
public class PersistMcFamily extends Model {

    @Column
    private String name;
    /**
     * Read and written through getCategoryId and setCategoryId; the column keeps the name typeId.
     */
    @Column
    private int typeId;

    @Column
    private int familyType;

    /**
     * Stored only: retrieveFromDatabase does not sort by it, so callers that need this order must
     * sort the list themselves.
     */
    @Column
    private int position;

    @Column
    private String deeplink;

    @Column
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return typeId;
    }

    public void setCategoryId(int categoryId) {
        this.typeId = categoryId;
    }

    public int getFamilyType() {
        return familyType;
    }

    public void setFamilyType(int familyType) {
        this.familyType = familyType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistMcFamily.class);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistMcFamily> retrieveFromDatabase() {
        // Left null when the select throws, so callers get null, not an empty list.
        List<PersistMcFamily> dbFamilyList = null;
        try {


            ActiveAndroid.beginTransaction();
            dbFamilyList =  new Select()
                    .from(PersistMcFamily.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbFamilyList;
    }


    public static void storeToDatabase(List<PersistMcFamily> resultItems) {

        try {
            ActiveAndroid.beginTransaction();
            // All saves share one transaction, so if any item fails the whole list is rolled back.
            // No column is unique, so saving equal entries adds separate rows.
            for (PersistMcFamily mcFM : resultItems) {
                mcFM.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
