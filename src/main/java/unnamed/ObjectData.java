/*
 * Wraps a single allergens list. It stays null when the key is missing, and setAllergens replaces
 * the reference.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the allergens payload.
 */
public class ObjectData {

    @SerializedName("allergens")
    private List<AllergenItem> allergens;

    public List<AllergenItem> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<AllergenItem> allergens) {
        this.allergens = allergens;
    }
}
