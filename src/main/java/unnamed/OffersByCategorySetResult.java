/*
 * Holds OfferData lists keyed by category string, set after construction; ResultEvent gets null
 * data and a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.OfferData;

import java.util.ArrayList;
import java.util.HashMap;

public class OffersByCategorySetResult extends ResultEvent<Object> {

    private HashMap<String, ArrayList<OfferData>> offersByCategory;

    public OffersByCategorySetResult() {
        super(null, true);
    }

    /**
     * Stores the caller's map reference itself, so later changes to that map show through the
     * getter.
     */
    public void setOffersByCategory(HashMap<String, ArrayList<OfferData>> offersByCategory) {
        this.offersByCategory = offersByCategory;
    }

    /**
     * Null when the offers could not be loaded.
     */
    public HashMap<String, ArrayList<OfferData>> getOffersByCategory() {
        return offersByCategory;
    }
}
