/*
 * Callback for a tap on an offer, reporting its position, image view and id.
 */
package unnamed;

import android.widget.ImageView;

public interface OfferClickListener extends OfferBaseView {
    void onOfferClick(int position, ImageView imageView, String offerId);
}
