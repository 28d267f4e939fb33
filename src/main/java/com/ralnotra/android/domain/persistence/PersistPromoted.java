/*
 * Stores one promoted entry (description, image, link) per category in an ActiveAndroid table. The
 * categoryID column is unique with REPLACE on conflict, so saving a second entry for a category
 * replaces the earlier row instead of failing. It also means retrieveByCategoryID can match at
 * most one row. Both static helpers run in a transaction ended in finally and log exceptions
 * instead of throwing them.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import unnamed.DbUtils;

/**
 * Base class for the promoted product.
 */
public class PersistPromoted extends Model {

    /* General */
    @Column
    private String  description;
    @Column
    private String  image;
    @Column
    private String  link;

    /* Relationship */
    @Column(name = "categoryID", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private Integer categoryID;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * categoryID is a boxed Integer, so calling this before setCategoryID, or on a row whose
     * column is null, throws NullPointerException while unboxing.
     */
    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public static void clear() {
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Deletes the information
            DbUtils.clearTable(PersistPromoted.class);
            // Let the transaction know that everything went well
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Returns null if the query throws; the unique column means there is never a choice among
     * several matches.
     */
    public static PersistPromoted retrieveByCategoryID(int categoryID) {
        PersistPromoted promoted = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves the promoted product of the category
            promoted = new Select().from(PersistPromoted.class).where("categoryID = ?", categoryID)
                    .executeSingle();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return promoted;
    }
}
