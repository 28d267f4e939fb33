/*
 * Persists a category tree in one ActiveAndroid table, where each row points at its parent through
 * parentID; products and a promoted entry are attached to the node objects in memory. There are
 * three kinds of read: the top-level rows, the direct children of one ID, or one category with its
 * children, products and promoted entry filled in. Writes walk the tree depth first, saving each
 * node, its promoted entry, and then either its children or, for a leaf, its products. Every
 * helper wraps its work in a transaction, logs exceptions and ends the transaction in finally.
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
/**
 * The categories are stored in a tree structure. This class represents a
 * node of the tree, including the entities to be used as leaves (products,
 * promoted)
 */
public class PersistCategory extends Model {

    /**
     * Stored as column catID, the name the queries below filter on.
     */
    @Column(name = "catID")
    private int id;

    @Column
    private String name;

    @Column
    private String image;

    @Column
    private Integer parentID; //nullable

    /**
     * Not a column. Only retrieveCategoryByID fills it, and innerStoreToDatabase reads it, so it
     * must be non-null there.
     */
    private List<PersistCategory> subcategories;

    private List<PersistProduct> products;

    private PersistPromoted promoted;

    public int getCategoryID() {
        return id;
    }

    public void setCategoryID(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<PersistCategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<PersistCategory> subcategories) {
        this.subcategories = subcategories;
    }

    public List<PersistProduct> getProducts() {
        return products;
    }

    public void setProducts(List<PersistProduct> products) {
        this.products = products;
    }

    /**
     * @return either null if there is no parent category, or the ID of
     * the parent category
     */
    public Integer getParentID() {
        return parentID;
    }

    /**
     * @param id set this to not null in order to show that this category is
     *           the child of another one (in the category data structure), or
     *           null if this is a top level category
     */
    public void setParentID(Integer id) {
        parentID = id;
    }

    public PersistPromoted getPromoted() {
        return promoted;
    }

    public void setPromoted(PersistPromoted promo) {
        promoted = promo;
    }

    public static void clear() {
        try {
            ActiveAndroid.beginTransaction();
            DbUtils.clearTable(PersistCategory.class);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static List<PersistCategory> retrieveCategoriesFromDatabase() {
        List<PersistCategory> dbCategoryList;
        try {
            ActiveAndroid.beginTransaction();
            dbCategoryList = new Select()
                    .from(PersistCategory.class)
                    .where("parentID IS NULL")
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
            dbCategoryList = Collections.emptyList();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbCategoryList;
    }

    public static List<PersistCategory> retrieveSubcategoriesByID(int categoryID) {
        List<PersistCategory> dbSubcategoriesList = null;
        try {
            ActiveAndroid.beginTransaction();
            dbSubcategoriesList = new Select()
                    .from(PersistCategory.class)
                    .where("parentID = ?", categoryID)
                    .execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
        return dbSubcategoriesList;
    }

    public static PersistCategory retrieveCategoryByID(int id) {
        PersistCategory category;
        try {
            ActiveAndroid.beginTransaction();

            List<PersistCategory> categories = new Select()
                    .from(PersistCategory.class)
                    .where("catID = ?", id)
                    .execute();

            // A missing catID gives null, the same as a failure; this return still runs the
            // finally block.
            if (categories.isEmpty()) {
                return null;
            }

            category = categories.get(0);
            // These helpers open their own transactions inside this one. The children come back
            // without their own lists, so only one level of the tree is loaded.
            category.setSubcategories(retrieveSubcategoriesByID(id));
            category.setProducts(PersistProduct.retrieveFromDatabaseByGroup(id));
            category.setPromoted(PersistPromoted.retrieveByCategoryID(id));

        } catch (Exception e) {
            Log.e(e.getMessage());
            return null;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return category;
    }

    public static void storeToDatabase(List<PersistCategory> categoryList) {
        innerStoreToDatabase(categoryList);
    }

    // This must be wrapped by storeToDatabase
    private static void innerStoreToDatabase(List<PersistCategory> categoryList) {

        try {
            ActiveAndroid.beginTransaction();

            // Each recursive call opens a transaction nested inside its caller's, so the whole
            // tree commits or rolls back together. The recursion saves each child's parentID as it
            // is already set and never assigns it.
            for (PersistCategory category : categoryList) {

                category.save();

                if (category.getPromoted() != null) {
                    category.getPromoted().save();
                }

                // A node with children stores only its children here, so any products on it are
                // not saved; a leaf saves its products through PersistProduct. Example: root A
                // with children B and C saves A, then B and B's products, then C and C's products.
                if (!category.getSubcategories().isEmpty()) {
                    innerStoreToDatabase(category.getSubcategories());
                } else {
                    PersistProduct.storeToDatabase(category.getProducts());
                }

            }

            ActiveAndroid.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

}
