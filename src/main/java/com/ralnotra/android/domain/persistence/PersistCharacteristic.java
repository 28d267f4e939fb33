/*
 * Persists characteristics (name, description, image and a unique characteristic ID) in an
 * ActiveAndroid table and lets callers read all of them or only those a restaurant lists. The
 * restaurant lookup reads the PersistRestaurant row, turns its services text into an integer list,
 * and selects the characteristics whose IDs are in that list. Every helper runs in a transaction,
 * logs any exception and ends the transaction in finally.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DbUtils;
import unnamed.IntegerListHelper;

@SuppressWarnings("unused")
public class PersistCharacteristic extends Model {

    @Column
    private String name;

    @Column
    private String description;

    @Column
    private String image;

    /**
     * Unique with REPLACE on conflict: saving a characteristic whose charID already exists
     * replaces that row instead of adding a second one.
     */
    @Column(onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private int charID;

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

    public int getCharacteristicID() {
        return charID;
    }

    public void setCharacteristicID(int charID) {
        this.charID = charID;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistCharacteristic.class);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistCharacteristic> retrieveFromDatabase() {
        List<PersistCharacteristic> dbCharactList = null;
        try {
            ActiveAndroid.beginTransaction();
            dbCharactList = new Select()
                    .from(PersistCharacteristic.class)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
            // A failure yields an immutable empty list, not null.
            dbCharactList = Collections.emptyList();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbCharactList;
    }

    public static List<PersistCharacteristic> retrieveFromDatabaseByRestaurantID(int id) {
        List<PersistCharacteristic> dbCharactList = null;
        try {
            ActiveAndroid.beginTransaction();

            PersistRestaurant restaurant = new Select()
                    .from(PersistRestaurant.class)
                    .where("restID = ?", id)
                    .executeSingle();

            // An unknown restaurant ID gives a new, mutable empty list; only an exception gives
            // the immutable one.
            if (restaurant != null) {
                List<Integer> characteristics = IntegerListHelper.parseIntList(restaurant.getServices());
                // The IN clause gets characteristics.size() placeholders, bound in order to the
                // parsed IDs; if the services list 3, 7 and 9, the query matches those three
                // charIDs.
                String placeholder = "charID IN (" + DbUtils.buildPlaceholders(characteristics.size()) + ")";

                dbCharactList = new Select()
                        .from(PersistCharacteristic.class)
                        .where(placeholder, characteristics.toArray())
                        .orderBy("id")
                        .execute();
            } else {
                dbCharactList = new ArrayList<>();
            }

        } catch (Exception e) {
            Log.e(e.getMessage());
            dbCharactList = Collections.emptyList();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbCharactList;
    }

    public static void storeToDatabase(List<PersistCharacteristic> list) {
        try {
            ActiveAndroid.beginTransaction();
            // All saves share one transaction, so a throw during any save leaves none of them
            // committed; a duplicate charID replaces the earlier row.
            for (PersistCharacteristic pc : list) {
                pc.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
