/*
 * Callback for a tap on an offer name, reporting image view and offer id.
 */
package unnamed;

import android.widget.ImageView;

public interface OfferNameClickListener extends OfferBaseView {
    void onOfferNameClick(ImageView imageView, String offerId);
}
