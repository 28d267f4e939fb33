/*
 * Plain mutable bean for one restaurant characteristic: an integer id plus name, value and unit
 * strings, with a getter and a setter for each and no behaviour of its own.
 */
package com.ralnotra.android.data;

/**
 * A restaurant service or characteristic (drive-thru, Wi-Fi, ...). The unit holds its icon url.
 */
public class CharacteristicData {

    /**
     * Reads as 0 until set, since the class only has the implicit no-argument constructor.
     */
    private int characteristicId;
    private String name;
    private String value;
    private String unit;

    public int getCharacteristicId() {
        return characteristicId;
    }

    public void setCharacteristicId(int characteristicId) {
        this.characteristicId = characteristicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
