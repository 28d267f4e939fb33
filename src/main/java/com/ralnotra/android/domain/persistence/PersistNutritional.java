/*
 * Maps one row of per-product nutrition figures to an ActiveAndroid table: a pid, the total
 * weight, kcal and porc values for each nutrient, kJ values for energy, and an allergen string.
 * Callers fill instances through the setters, save a batch with storeToDatabase, then read back
 * all rows or one row by pid, and clear empties the table. Each static helper runs inside an
 * ActiveAndroid transaction that the finally block always ends. Each one logs any exception
 * instead of throwing it, so failures reach callers only as null results or unsaved rows.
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
 * @class PersistNutritional
 *         <p/>
 *         Uses Object Relational Mapping in order to persist the required
 *         information.
 */
public class PersistNutritional extends Model {

    // Identifier
    @Column
    private int    pid;

    /* Product Data */
    @Column
    private float  peso_total_prod;
    /**
     * Each nutrient is stored as a kcal and porc pair of plain floats; nothing here checks their
     * range or relates the two, so they hold whatever the setters were given.
     */
    @Column
    private float  calorias_kcal;
    @Column
    private float  calorias_porc;
    /**
     * Only energy also keeps kj and kjporc columns; these are stored as given, not computed from
     * calorias_kcal.
     */
    @Column
    private float  calorias_kj;
    @Column
    private float  calorias_kjporc;
    @Column
    private float  proteinas_kcal;
    @Column
    private float  proteinas_porc;
    @Column
    private float  carbohid_kcal;
    @Column
    private float  carbohid_porc;
    @Column
    private float  grasas_kcal;
    @Column
    private float  grasas_porc;
    @Column
    private float  grasas_sat_kcal;
    @Column
    private float  grasas_sat_porc;
    @Column
    private float  sal_kcal;
    @Column
    private float  sal_porc;
    @Column
    private float  azucar_kcal;
    @Column
    private float  azucar_porc;
    @Column
    private float  fibra_kcal;
    @Column
    private float  fibra_porc;

    /* Allergens */
    @Column
    private String allergens;

    // ============================================================================
    // Getters and Setters
    // ============================================================================

    public int getPid() {
        return pid;
    }

    /**
     * pid is what retrieveFromDatabaseByProduct matches on; its column has no unique constraint,
     * so several rows can share one pid.
     */
    public void setPid(int productID) {
        this.pid = productID;
    }

    public float getPesoTotalProd() {
        return peso_total_prod;
    }

    public void setPesoTotalProd(float total) {
        this.peso_total_prod = total;
    }

    public float getCaloriasKcal() {
        return calorias_kcal;
    }

    public void setCaloriasKcal(float kcal) {
        this.calorias_kcal = kcal;
    }

    public float getCaloriasPorc() {
        return calorias_porc;
    }

    public void setCaloriasPorc(float porc) {
        this.calorias_porc = porc;
    }

    public float getCaloriasKj() {
        return calorias_kj;
    }

    public void setCaloriasKj(float kj) {
        this.calorias_kj = kj;
    }

    public float getCaloriasKjporc() {
        return calorias_kjporc;
    }

    public void setCaloriasKjporc(float kjporc) {
        this.calorias_kjporc = kjporc;
    }

    public float getProteinasKcal() {
        return proteinas_kcal;
    }

    public void setProteinasKcal(float kcal) {
        this.proteinas_kcal = kcal;
    }

    public float getProteinasPorc() {
        return proteinas_porc;
    }

    public void setProteinasPorc(float porc) {
        this.proteinas_porc = porc;
    }

    public float getCarbohidKcal() {
        return carbohid_kcal;
    }

    public void setCarbohidKcal(float kcal) {
        this.carbohid_kcal = kcal;
    }

    public float getCarbohidPorc() {
        return carbohid_porc;
    }

    public void setCarbohidPorc(float porc) {
        this.carbohid_porc = porc;
    }

    public float getGrasasKcal() {
        return grasas_kcal;
    }

    public void setGrasasKcal(float kcal) {
        this.grasas_kcal = kcal;
    }

    public float getGrasasPorc() {
        return grasas_porc;
    }

    public void setGrasasPorc(float porc) {
        this.grasas_porc = porc;
    }

    public float getGrasasSatKcal() {
        return grasas_sat_kcal;
    }

    public void setGrasasSatKcal(float kcal) {
        this.grasas_sat_kcal = kcal;
    }

    public float getGrasasSatPorc() {
        return grasas_sat_porc;
    }

    public void setGrasasSatPorc(float porc) {
        this.grasas_sat_porc = porc;
    }

    public float getSalKcal() {
        return sal_kcal;
    }

    public void setSalKcal(float kcal) {
        this.sal_kcal = kcal;
    }

    public float getSalPorc() {
        return sal_porc;
    }

    public void setSalPorc(float porc) {
        this.sal_porc = porc;
    }

    public float getAzucarKcal() {
        return azucar_kcal;
    }

    public void setAzucarKcal(float kcal) {
        this.azucar_kcal = kcal;
    }

    public float getAzucarPorc() {
        return azucar_porc;
    }

    public void setAzucarPorc(float porc) {
        this.azucar_porc = porc;
    }

    public float getFibraKcal() {
        return fibra_kcal;
    }

    public void setFibraKcal(float kcal) {
        this.fibra_kcal = kcal;
    }

    public float getFibraPorc() {
        return fibra_porc;
    }

    public void setFibraPorc(float porc) {
        this.fibra_porc = porc;
    }

    public String getAllergens() {
        return allergens;
    }

    public void setAllergens(String allergens) {
        this.allergens = allergens;
    }

    // ============================================================================
    // ORM
    // ============================================================================

    public static void clear() {
        // setTransactionSuccessful is reached only if clearTable returns normally; otherwise
        // endTransaction closes the transaction unmarked and SQLite rolls the deletion back.
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Deletes the information
            DbUtils.clearTable(PersistNutritional.class);
            // Let the transaction know that everything went well
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // Only the message is logged and nothing is rethrown, so the caller cannot tell
            // whether the table was emptied.
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
    }


    /**
     * Returns every row with no ORDER BY, so the order is whatever SQLite yields; reads never mark
     * the transaction successful, which has no effect here because nothing is written.
     */
    public static List<PersistNutritional> retrieveFromDatabase() {
        // Stays null if the query throws, so callers must tell null (failure) apart from an empty
        // list (no rows).
        List<PersistNutritional> stories = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves all the nutritional entries
            stories = new Select().from(PersistNutritional.class).execute();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        return stories;
    }

    /**
     * executeSingle yields at most one entry; with no ORDER BY, when several rows share the pid,
     * which one comes back is not fixed.
     */
    public static PersistNutritional retrieveFromDatabaseByProduct(int pid) {
        PersistNutritional nutritional = null;
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Retrieves the nutritional entry of the product
            nutritional = new Select().from(PersistNutritional.class)
                    .where("pid = ?", pid).executeSingle();
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            // Ends the transaction
            ActiveAndroid.endTransaction();
        }
        // Also null when the query throws, so a null result does not by itself mean the product
        // has no entry.
        return nutritional;
    }

    /**
     * All saves share one transaction: if any save throws, the loop stops,
     * setTransactionSuccessful is skipped, and the saves already made in this call are rolled back
     * too, so the batch is all or nothing. An empty list commits with no writes; a null list
     * throws on iteration, which is caught and logged.
     */
    public static void storeToDatabase(List<PersistNutritional> objects) {
        try {
            // Starts the transaction
            ActiveAndroid.beginTransaction();
            // Saves all the objects
            for (PersistNutritional object : objects) {
                // Saving inside the loop keeps every row in the enclosing transaction, so the
                // whole list is committed once rather than row by row.
                object.save();
            }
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
