/*
 * Wraps a list of AllergenData in a ResultEvent that always reports success, because the
 * constructor passes true.
 */
package unnamed;

import com.ralnotra.android.data.AllergenData;

import java.util.List;

/**
 * Event to report allergens results.
 */
public class AllergensEvent extends ResultEvent<List<AllergenData>> {
    public AllergensEvent(List<AllergenData> data) {
        super(data, true);
    }
}
