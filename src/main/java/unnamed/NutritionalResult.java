/*
 * Wraps NutritionalData with success true and can also hold a map of NutritionalData by integer
 * key, set after construction.
 */
package unnamed;

import com.ralnotra.android.data.NutritionalData;

import java.util.Map;

public class NutritionalResult extends ResultEvent<NutritionalData> {

    private Map<Integer, NutritionalData> nutritionMap;

    public NutritionalResult(NutritionalData nutritional) {
        super(nutritional, true);
    }

    public void setNutritionMap(Map<Integer, NutritionalData> nutritionMap) {
        this.nutritionMap = nutritionMap;
    }
}
