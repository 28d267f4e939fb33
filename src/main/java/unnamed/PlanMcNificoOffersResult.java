/*
 * Carries a list of PlanMcNificoOfferData, a success flag and a caller index, with getData
 * overridden to return the typed offer list.
 */
package unnamed;

import com.ralnotra.android.data.PlanMcNificoOfferData;

import java.util.List;

public class PlanMcNificoOffersResult extends ResultEvent {

    private List<PlanMcNificoOfferData> offers;
    private int index;

    public PlanMcNificoOffersResult(List<PlanMcNificoOfferData> offers, boolean success, int index) {
        super(offers, success);
        this.offers = offers;
        this.index = index;
    }

    /**
     * The raw ResultEvent base makes getData return Object, so callers wanting the typed list use
     * getOffers.
     */
    @Override
    public Object getData() {
        return getOffers();
    }

    public List<PlanMcNificoOfferData> getOffers() {
        return offers;
    }

    public int getIndex() {
        return index;
    }
}
