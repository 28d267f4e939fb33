/*
 * Carries a list of CrazyDaysOfferData with a success flag and a caller-supplied index; getData
 * returns that same list through getOffers.
 */
package unnamed;

import com.ralnotra.android.data.CrazyDaysOfferData;

import java.util.List;

public class CrazyDaysOffersResult extends ResultEvent {

    private List<CrazyDaysOfferData> offers;
    private int index;

    public CrazyDaysOffersResult(List<CrazyDaysOfferData> offers, boolean success, int index) {
        super(offers, success);
        this.offers = offers;
        this.index = index;
    }

    /**
     * The raw ResultEvent base types getData as Object, so this hands back the stored offers list.
     */
    @Override
    public Object getData() {
        return getOffers();
    }

    public List<CrazyDaysOfferData> getOffers() {
        return offers;
    }
}
