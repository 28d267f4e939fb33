package unnamed;

import com.ralnotra.android.data.OfferData;

/**
 * Carries one offer and the success flag chosen by the caller.
 */
public class OfferResult extends ResultEvent<OfferData> {

    public OfferResult(OfferData offer, boolean success) {
        super(offer, success);
    }

}
