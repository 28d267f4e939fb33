/*
 * Gson wrapper for the "offersPromotion" array of OfferData2. The list stays null when the key is
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersPromotionList {
    @SerializedName("offersPromotion")
    private List<OfferData2> offersPromotion;

    public List<OfferData2> getOffersPromotion() {
        return offersPromotion;
    }
}
