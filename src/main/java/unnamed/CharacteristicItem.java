/*
 * Gson fills the four fields from the "id", "name", "value" and "unit" keys; absent keys leave id
 * at 0 and the texts null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one restaurant service: its icon url comes as the unit.
 */
public class CharacteristicItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as text whatever the JSON holds; nothing here parses it.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("unit")
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * The icon url is read from here, not from value.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
