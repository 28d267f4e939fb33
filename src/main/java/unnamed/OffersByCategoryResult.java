/*
 * Holds OfferData lists keyed by category string, filled through the setter after construction;
 * ResultEvent gets null data and a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.OfferData;

import java.util.ArrayList;
import java.util.HashMap;

public class OffersByCategoryResult extends ResultEvent<Object> {

    private HashMap<String, ArrayList<OfferData>> offersByCategory;

    public OffersByCategoryResult() {
        super(null, true);
    }

    /**
     * Returns null until setOffersByCategory is called.
     */
    public HashMap<String, ArrayList<OfferData>> getOffersByCategory() {
        return offersByCategory;
    }

    public void setOffersByCategory(HashMap<String, ArrayList<OfferData>> offersByCategory) {
        this.offersByCategory = offersByCategory;
    }
}
