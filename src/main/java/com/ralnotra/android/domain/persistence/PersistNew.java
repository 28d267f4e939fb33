/*
 * Keeps news items (name, description, image, link, deep link and two flags) in an ActiveAndroid
 * table, with static helpers to wipe it, read every row and save a list. Each helper wraps its
 * work in a transaction, logs exceptions instead of throwing, and ends the transaction in finally.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.DbUtils;

@SuppressWarnings("unused")
public class PersistNew extends Model {

    @Column
    private String name;

    @Column
    private String description;

    @Column
    private String image;

    @Column
    private String link;

    @Column
    private String deeplink;

    @Column
    private boolean calidad;

    @Column
    private boolean browser;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public boolean isCalidad() {
        return calidad;
    }

    public void setCalidad(boolean calidad) {
        this.calidad = calidad;
    }

    public boolean isBrowser() {
        return browser;
    }

    public void setBrowser(boolean browser) {
        this.browser = browser;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            // Deletes every row with a query and then also calls DbUtils.clearTable, both in the
            // same transaction. If either throws, the transaction ends without the success mark
            // and the delete is rolled back.
            new Delete().from(PersistNew.class).execute();
            DbUtils.clearTable(PersistNew.class);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistNew> retrieveFromDatabase() {
        // Starts as null; only a successful select replaces it.
        List<PersistNew> dbNewsList = null;
        try {
            ActiveAndroid.beginTransaction();
            dbNewsList = new Select()
                    .from(PersistNew.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
            // A failure returns null directly; the finally block still ends the transaction before
            // the method returns.
            return null;
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbNewsList;
    }

    public static void storeToDatabase(List<PersistNew> newsList) {
        try {
            ActiveAndroid.beginTransaction();
            // One transaction covers the whole list: a throw on any item stops the loop and rolls
            // back the items already saved. A null list also throws here and is only logged.
            for (PersistNew item : newsList) {
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
