/*
 * Converts the allergen list of an ObjectResponse into AllergenData objects, copying each item's
 * id and name in list order.
 */
package unnamed;

import com.ralnotra.android.data.AllergenData;

import java.util.ArrayList;
import java.util.List;

public class AllergenMapper {

    // operations
    public static List<AllergenData> toAllergens(ObjectResponse response) {
        // Sized to the allergen count up front; a null response, body or list throws here.
        List<AllergenData> results = new ArrayList<>(response.getResponse().getAllergens().size());
        for (AllergenItem model : response.getResponse().getAllergens()) {
            AllergenData item = new AllergenData();
            item.setAllergenId(model.getId());
            item.setAllergenName(model.getName());
            results.add(item);
        }
        return results;
    }

}
