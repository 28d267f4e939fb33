/*
 * Fills a redeem row for one offer and forwards taps on the exchange button to a RedeemListener.
 * bind sets the thumbnail, the subtitle and a progress text supplied by the caller. The click
 * lambda captures the bound offer, so the listener always receives the offer this row was bound
 * with.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

public class OfferRedeemView {

    private Activity activity;
    private RedeemListener listener;

    public OfferRedeemView(Activity activity, RedeemListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void bind(View rootView, OfferData offer, String progressText) {
        LinearLayout container = rootView.findViewById(R.id.offer_container_view);
        ImageView image = rootView.findViewById(R.id.offer_redeem_image);
        TextView title = rootView.findViewById(R.id.offer_redeem_title);
        TextView legal = rootView.findViewById(R.id.offer_redeem_legal);
        Button exchange = rootView.findViewById(R.id.offer_redeem_exchange);
        // An empty or null thumbnail URL shows the logo drawable directly. Otherwise ImageUtils
        // loads a cropped image, with the logo drawable passed in both fallback slots.
        if(!TextUtils.isEmpty(offer.getThumbnailUrl())) {
            ImageUtils.loadCroppedImage(activity, offer.getThumbnailUrl(), image, R.drawable.ic_mcdonalds_logo, R.drawable.ic_mcdonalds_logo, 100);
        } else {
            image.setImageResource(R.drawable.ic_mcdonalds_logo);
        }
        title.setText(offer.getSubtitle());
        legal.setText(progressText);
        // Passing resource id 0 removes whatever background the container had.
        container.setBackgroundResource(0);

        exchange.setOnClickListener(v -> onExchangeClick(offer, v));
    }

    private void onExchangeClick(OfferData offer, View view) {
        // With a null listener, the exchange button does nothing.
        if(listener != null){
            listener.onExchange(offer);
        }
    }

    public interface RedeemListener {
        void onExchange(OfferData offer);
    }

}
