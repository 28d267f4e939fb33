/*
 * Mutable result holding a page number and a list of OfferData, both set after construction; the
 * ResultEvent data is null and the success flag passed is true.
 */
package unnamed;

import com.ralnotra.android.data.OfferData;

import java.util.ArrayList;

public class OfferListResult extends ResultEvent<Object> {

    private ArrayList<OfferData> offers;
    private int page;

    public OfferListResult() {
        super(null, true);
    }

    public ArrayList<OfferData> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<OfferData> offers) {
        this.offers = offers;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * True only for a non-null list with at least one offer.
     */
    public boolean hasOffers() {
        return !(offers == null || offers.isEmpty());
    }
}
