/*
 * View callback that loads an image from a URL into an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface OfferImageView extends OfferBaseView {
    void loadOfferImage(ImageView imageView, String url);
}
