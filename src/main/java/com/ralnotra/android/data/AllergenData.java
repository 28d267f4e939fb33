package com.ralnotra.android.data;

/**
 * An allergen with its id and its display name.
 */
public class AllergenData {

    private int allergenId;
    private String allergenName;

    public int getAllergenId() {
        return allergenId;
    }

    public void setAllergenId(int allergenId) {
        this.allergenId = allergenId;
    }

    public String getAllergenName() {
        return allergenName;
    }

    public void setAllergenName(String allergenName) {
        this.allergenName = allergenName;
    }
}
