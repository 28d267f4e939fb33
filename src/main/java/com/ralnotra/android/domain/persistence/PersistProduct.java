/*
 * Maps a product row to an ActiveAndroid table: the product id under the column prodID, its group,
 * name, description, two image strings, and nutritional and alergens strings. Static helpers read
 * all products deduplicated by prodID, all products of one group, or one product by prodID, and
 * they store or clear rows. Each helper runs inside its own transaction, ended in finally, and
 * logs exceptions rather than throwing them. Unlike the nutrition table, a stored list is saved
 * with one transaction per object, so one failed save does not undo the others.
 */
package com.ralnotra.android.domain.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.DbUtils;

/**
 * @class PersistProduct
 * <p/>
 * Uses Object Relational Mapping in order to persist the required information.
 */
public class PersistProduct extends Model {

    // Identifier
    @Column(name = "prodID")
    private int    id;

    /* General */
    @Column
    private int    groupID;
    @Column
    private String name;
    @Column
    private String description;
    @Column
    private String image;
    @Column
    private String image_menu;

    /* Detail */
    @Column
    private String nutritional;
    @Column
    private String alergens;

    /**
     * Public no-argument constructor that the ORM uses to build instances from query rows.
     */
    public PersistProduct() {
        super();
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int categoryID) {
        this.groupID = categoryID;
    }

    /**
     * Returns the field id, kept in column prodID; this is distinct from the Model's own row key,
     * which is what the bare id refers to in retrieveFromDatabase.
     */
    public int getProductID() {
        return id;
    }

    public void setProductID(int productID) {
        this.id = productID;
    }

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

    public String getImageMenu() {
        return image_menu;
    }

    public void setImageMenu(String image_menu) {
        this.image_menu = image_menu;
    }

    public String getNutritional() {
        return nutritional;
    }

    public void setNutritional(String nutritional) {
        this.nutritional = nutritional;
    }

    public String getAlergens() {
        return alergens;
    }

    public void setAlergens(String alergens) {
        this.alergens = alergens;
    }

    public static void clear() {
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Deletes the information
            DbUtils.clearTable(PersistProduct.class);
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
     * Groups by prodID so that a product saved more than once comes back only once. SQLite fills
     * the bare columns of each group from the row holding min(id), the earliest row key, and
     * results are ordered by that key. Example: row keys 1, 2, 3 with prodID 7, 9, 7 give rows 1
     * and 2.
     */
    public static List<PersistProduct> retrieveFromDatabase() {
        List<PersistProduct> stories = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves one row per product
            stories = new Select("min(id),*").from(PersistProduct.class)
                    .groupBy("prodID").orderBy("id").execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return stories;
    }

    /**
     * Unlike retrieveFromDatabase, returns every matching row including repeated prodIDs, in no
     * set order; null if the query throws.
     */
    public static List<PersistProduct> retrieveFromDatabaseByGroup(int categoryID) {
        List<PersistProduct> products = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the products of the group
            products = new Select().from(PersistProduct.class).where("groupID = ?", categoryID)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return products;
    }

    public static PersistProduct retrieveFromDatabaseByID(int productID) {
        PersistProduct product = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves the products with the given id
            List<PersistProduct> products = new Select().from(PersistProduct.class)
                    .where("prodID = ?", productID).execute();
            // Taking the first of the full list with no ORDER BY means which duplicate wins is not
            // fixed; the empty check leaves null when nothing matches.
            if (!products.isEmpty()) {
                product = products.get(0);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return product;
    }

    /**
     * Each object gets its own transaction through the single-object overload, so a failing save
     * is logged and the loop goes on; a null list throws outside any try and reaches the caller.
     */
    public static void storeToDatabase(List<PersistProduct> objects) {
        for (PersistProduct object : objects) {
            storeToDatabase(object);
        }
    }

    public static void storeToDatabase(PersistProduct object) {
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Saves the object
            object.save();
            // Let the transaction know that everything went well
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }
}
