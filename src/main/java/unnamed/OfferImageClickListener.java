/*
 * Callback for a tap on an offer image, reporting position and image view.
 */
package unnamed;

import android.widget.ImageView;

public interface OfferImageClickListener extends OfferBaseView {
    void onOfferImageClick(int position, ImageView imageView);
}
