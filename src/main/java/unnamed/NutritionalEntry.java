/*
 * Gson fills this object from JSON. It has no setters and no constructor taking values, so
 * deserialization is the only way its fields get set. The numbers are primitives, so a key missing
 * from the response reads as 0 and cannot be told apart from a real 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one product's nutritional values as the nutritional call returns them; the
 * allergen ids come as one comma-joined string.
 */
public class NutritionalEntry {

    @SerializedName("pid")
    private int pid;

    @SerializedName("pesoTotalProd")
    private float pesoTotalProd;

    /**
     * Most nutrients come as a pair of keys, one ending in Kcal and one in Porc; only the Kj
     * values and the total weight key differ. The field names match the keys exactly.
     */
    @SerializedName("caloriasKcal")
    private float caloriasKcal;

    @SerializedName("caloriasPorc")
    private float caloriasPorc;

    @SerializedName("caloriasKj")
    private float caloriasKj;

    @SerializedName("caloriasKjporc")
    private float caloriasKjporc;

    @SerializedName("proteinasKcal")
    private float proteinasKcal;

    @SerializedName("proteinasPorc")
    private float proteinasPorc;

    @SerializedName("carbohidKcal")
    private float carbohidKcal;

    @SerializedName("carbohidPorc")
    private float carbohidPorc;

    @SerializedName("grasasKcal")
    private float grasasKcal;

    @SerializedName("grasasPorc")
    private float grasasPorc;

    @SerializedName("grasasSatKcal")
    private float grasasSatKcal;

    @SerializedName("grasasSatPorc")
    private float grasasSatPorc;

    @SerializedName("salKcal")
    private float salKcal;

    @SerializedName("salPorc")
    private float salPorc;

    @SerializedName("azucarKcal")
    private float azucarKcal;

    @SerializedName("azucarPorc")
    private float azucarPorc;

    @SerializedName("fibraKcal")
    private float fibraKcal;

    @SerializedName("fibraPorc")
    private float fibraPorc;

    /**
     * Unlike the numbers, this stays null when the key is missing.
     */
    @SerializedName("allergens")
    private String allergens;

    /**
     * A missing pid reads 0, like every other number here.
     */
    public int getPid() {
        return pid;
    }

    public float getPesoTotalProd() {
        return pesoTotalProd;
    }

    public float getCaloriasKcal() {
        return caloriasKcal;
    }

    public float getCaloriasPorc() {
        return caloriasPorc;
    }

    public float getCaloriasKj() {
        return caloriasKj;
    }

    public float getCaloriasKjporc() {
        return caloriasKjporc;
    }

    public float getProteinasKcal() {
        return proteinasKcal;
    }

    public float getProteinasPorc() {
        return proteinasPorc;
    }

    public float getCarbohidKcal() {
        return carbohidKcal;
    }

    public float getCarbohidPorc() {
        return carbohidPorc;
    }

    public float getGrasasKcal() {
        return grasasKcal;
    }

    public float getGrasasPorc() {
        return grasasPorc;
    }

    public float getGrasasSatKcal() {
        return grasasSatKcal;
    }

    public float getGrasasSatPorc() {
        return grasasSatPorc;
    }

    public float getSalKcal() {
        return salKcal;
    }

    public float getSalPorc() {
        return salPorc;
    }

    public float getAzucarKcal() {
        return azucarKcal;
    }

    public float getAzucarPorc() {
        return azucarPorc;
    }

    public float getFibraKcal() {
        return fibraKcal;
    }

    /**
     * Each getter returns the stored value, with no conversion or rounding.
     */
    public float getFibraPorc() {
        return fibraPorc;
    }

    /**
     * Returns the joined string as received; callers that need single ids must split it on commas
     * and handle null.
     */
    public String getAllergens() {
        return allergens;
    }
}
