/*
 * Holds nutrition facts for one product: total weight, an amount and a percentage for each
 * nutrient, and a list of allergen codes. Callers can read each field through its getter, or pick
 * a nutrient by NutritionalComponent through getKcalValue and getPercentValue, which map each
 * constant to one field. hasAnyValue reports whether any numeric fact is nonzero. The object can
 * be carried in a Parcel, where writeToParcel and the private Parcel constructor share one fixed
 * field order; it also implements Serializable.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class NutritionalData implements Parcelable, Serializable {

    /**
     * Product identifier. It is parceled, but it plays no part in hasAnyValue or in either
     * component lookup.
     */
    private int pid;

    /**
     * Total product weight. It counts toward hasAnyValue, but no NutritionalComponent constant
     * maps to it, so neither lookup ever returns it.
     */
    private float pesoTotalProd;
    /**
     * Each nutrient below has a pair of fields: getKcalValue returns the ...Kcal field and
     * getPercentValue returns the ...Porc field. Energy has two pairs, one for kcal and one for
     * kJ.
     */
    private float caloriasKcal;
    private float caloriasPorc;
    private float caloriasKj;
    private float caloriasKjporc;
    private float proteinasKcal;
    private float proteinasPorc;
    private float carbohidKcal;
    private float carbohidPorc;
    private float grasasKcal;
    private float grasasPorc;
    private float grasasSatKcal;
    private float grasasSatPorc;
    private float salKcal;
    private float salPorc;
    private float azucarKcal;
    private float azucarPorc;
    private float fibraKcal;
    private float fibraPorc;

    /**
     * Allergen codes stored as integers. The list is parceled with writeList, and a null list
     * stays null after a round trip. hasAnyValue ignores it.
     */
    private List<Integer> allergens;

    public NutritionalData() {
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public float getPesoTotalProd() {
        return pesoTotalProd;
    }

    public void setPesoTotalProd(float pesoTotalProd) {
        this.pesoTotalProd = pesoTotalProd;
    }

    public float getCaloriasKcal() {
        return caloriasKcal;
    }

    public void setCaloriasKcal(float caloriasKcal) {
        this.caloriasKcal = caloriasKcal;
    }

    public float getCaloriasPorc() {
        return caloriasPorc;
    }

    public void setCaloriasPorc(float caloriasPorc) {
        this.caloriasPorc = caloriasPorc;
    }

    public float getCaloriasKj() {
        return caloriasKj;
    }

    public void setCaloriasKj(float caloriasKj) {
        this.caloriasKj = caloriasKj;
    }

    public float getCaloriasKjporc() {
        return caloriasKjporc;
    }

    public void setCaloriasKjporc(float caloriasKjporc) {
        this.caloriasKjporc = caloriasKjporc;
    }

    public float getProteinasKcal() {
        return proteinasKcal;
    }

    public void setProteinasKcal(float proteinasKcal) {
        this.proteinasKcal = proteinasKcal;
    }

    public float getProteinasPorc() {
        return proteinasPorc;
    }

    public void setProteinasPorc(float proteinasPorc) {
        this.proteinasPorc = proteinasPorc;
    }

    public float getCarbohidKcal() {
        return carbohidKcal;
    }

    public void setCarbohidKcal(float carbohidKcal) {
        this.carbohidKcal = carbohidKcal;
    }

    public float getCarbohidPorc() {
        return carbohidPorc;
    }

    public void setCarbohidPorc(float carbohidPorc) {
        this.carbohidPorc = carbohidPorc;
    }

    public float getGrasasKcal() {
        return grasasKcal;
    }

    public void setGrasasKcal(float grasasKcal) {
        this.grasasKcal = grasasKcal;
    }

    public float getGrasasPorc() {
        return grasasPorc;
    }

    public void setGrasasPorc(float grasasPorc) {
        this.grasasPorc = grasasPorc;
    }

    public float getGrasasSatKcal() {
        return grasasSatKcal;
    }

    public void setGrasasSatKcal(float grasasSatKcal) {
        this.grasasSatKcal = grasasSatKcal;
    }

    public float getGrasasSatPorc() {
        return grasasSatPorc;
    }

    public void setGrasasSatPorc(float grasasSatPorc) {
        this.grasasSatPorc = grasasSatPorc;
    }

    public float getSalKcal() {
        return salKcal;
    }

    public void setSalKcal(float salKcal) {
        this.salKcal = salKcal;
    }

    public float getSalPorc() {
        return salPorc;
    }

    public void setSalPorc(float salPorc) {
        this.salPorc = salPorc;
    }

    public float getAzucarKcal() {
        return azucarKcal;
    }

    public void setAzucarKcal(float azucarKcal) {
        this.azucarKcal = azucarKcal;
    }

    public float getAzucarPorc() {
        return azucarPorc;
    }

    public void setAzucarPorc(float azucarPorc) {
        this.azucarPorc = azucarPorc;
    }

    public float getFibraKcal() {
        return fibraKcal;
    }

    public void setFibraKcal(float fibraKcal) {
        this.fibraKcal = fibraKcal;
    }

    public float getFibraPorc() {
        return fibraPorc;
    }

    public void setFibraPorc(float fibraPorc) {
        this.fibraPorc = fibraPorc;
    }

    public List<Integer> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<Integer> allergens) {
        this.allergens = allergens;
    }

    /**
     * Returns the amount field for the given nutrient. For CALORIE_KJ the result comes from
     * caloriasKj, so it is in kilojoules. For example, with caloriasKcal 250 and caloriasKj 1046,
     * CALORIE gives 250 and CALORIE_KJ gives 1046. A null component makes the switch throw
     * NullPointerException.
     */
    public float getKcalValue(final NutritionalComponent component) {
        switch (component) {
            case CALORIE:
                return getCaloriasKcal();
            case CALORIE_KJ:
                return getCaloriasKj();
            case CARBOHYDRATE:
                return getCarbohidKcal();
            case FAT:
                return getGrasasKcal();
            case FIBER:
                return getFibraKcal();
            case PROTEIN:
                return getProteinasKcal();
            case SAT_FAT:
                return getGrasasSatKcal();
            case SALT:
                return getSalKcal();
            case SUGAR:
                return getAzucarKcal();
        }
        // Every current constant returns above, so this line is reached only if a constant is
        // added to NutritionalComponent without a case here.
        return 0;
    }

    /**
     * Same mapping as getKcalValue, but over the percentage fields; CALORIE_KJ reads
     * caloriasKjporc. A null component also throws here.
     */
    public float getPercentValue(final NutritionalComponent component) {
        switch (component) {
            case CALORIE:
                return getCaloriasPorc();
            case CALORIE_KJ:
                return getCaloriasKjporc();
            case PROTEIN:
                return getProteinasPorc();
            case FAT:
                return getGrasasPorc();
            case SAT_FAT:
                return getGrasasSatPorc();
            case CARBOHYDRATE:
                return getCarbohidPorc();
            case SUGAR:
                return getAzucarPorc();
            case FIBER:
                return getFibraPorc();
            case SALT:
                return getSalPorc();
        }
        // Fallback for any constant without a case, as in getKcalValue.
        return 0;
    }

    /**
     * True when any numeric field other than pid is nonzero, total weight included. For example,
     * an object with only salPorc set to 0.5 returns true, while one with only pid and allergens
     * set returns false. Comparisons are exact, so a tiny value such as 0.0001 counts, and NaN
     * also counts because it never equals 0.
     */
    public boolean hasAnyValue() {
        return azucarKcal != 0 ||
        azucarPorc != 0 ||
        caloriasKcal != 0 ||
        caloriasKj != 0 ||
        caloriasKjporc != 0 ||
        caloriasPorc != 0 ||
        fibraKcal != 0 ||
        fibraPorc != 0 ||
        grasasKcal != 0 ||
        grasasPorc != 0 ||
        grasasSatKcal != 0 ||
        grasasSatPorc != 0 ||
        pesoTotalProd != 0 ||
        proteinasKcal != 0 ||
        proteinasPorc != 0 ||
        salKcal != 0 ||
        salPorc != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Layout is pid, total weight, each component as a value/percentage pair, then the
        // allergen list. The Parcel
        // constructor must read this exact sequence. Every value is a float of the same width, so
        // a misplaced pair shifts numbers into the wrong fields without any error.
        out.writeInt(pid);
        out.writeFloat(pesoTotalProd);
        out.writeFloat(caloriasKcal);
        out.writeFloat(caloriasPorc);
        out.writeFloat(caloriasKj);
        out.writeFloat(caloriasKjporc);
        out.writeFloat(proteinasKcal);
        out.writeFloat(proteinasPorc);
        out.writeFloat(carbohidKcal);
        out.writeFloat(carbohidPorc);
        out.writeFloat(grasasKcal);
        out.writeFloat(grasasPorc);
        out.writeFloat(grasasSatKcal);
        out.writeFloat(grasasSatPorc);
        out.writeFloat(salKcal);
        out.writeFloat(salPorc);
        out.writeFloat(azucarKcal);
        out.writeFloat(azucarPorc);
        out.writeFloat(fibraKcal);
        out.writeFloat(fibraPorc);
        // writeList stores each Integer with a type tag, which lets the reader rebuild the boxed
        // values with readArrayList.
        out.writeList(allergens);

    }

    /**
     * Private, so instances come out of Parcels only through CREATOR. It reads pid, then the
     * nineteen floats in write order, then the allergen list.
     */
    private NutritionalData(Parcel in) {
        pid = in.readInt();
        pesoTotalProd = in.readFloat();
        caloriasKcal = in.readFloat();
        caloriasPorc = in.readFloat();
        caloriasKj = in.readFloat();
        caloriasKjporc = in.readFloat();
        proteinasKcal = in.readFloat();
        proteinasPorc = in.readFloat();
        carbohidKcal = in.readFloat();
        carbohidPorc = in.readFloat();
        grasasKcal = in.readFloat();
        grasasPorc = in.readFloat();
        grasasSatKcal = in.readFloat();
        grasasSatPorc = in.readFloat();
        salKcal = in.readFloat();
        salPorc = in.readFloat();
        azucarKcal = in.readFloat();
        azucarPorc = in.readFloat();
        fibraKcal = in.readFloat();
        fibraPorc = in.readFloat();
        // The class loader is passed for decoding the stored values, and Integers need no app
        // classes. The result is a new list, or null when a null list was written.
        allergens = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Creates instances for Parcel readers through the private constructor.
     */
    public static final Creator<NutritionalData> CREATOR = new Creator<NutritionalData>() {
        public NutritionalData createFromParcel(Parcel source) {
            return new NutritionalData(source);
        }

        public NutritionalData[] newArray(int size) {
            return new NutritionalData[size];
        }
    };
}
