/*
 * Gson binds the JSON "id" and "name" keys to these fields; a missing key leaves id at 0 and name
 * null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one allergen.
 */
public class AllergenItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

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
}
