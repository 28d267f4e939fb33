/*
 * Receives the allergen list that AllergensPresenter loaded or restored.
 */
package unnamed;

import com.ralnotra.android.data.AllergenData;

import java.util.List;

public interface AllergensView {
    void showAllergens(List<AllergenData> allergens);
}
