/*
 * Binds offers into a RecyclerView carousel. Each item inflates the horizontal carousel layout,
 * shows a lock icon and dim overlay for locked offers, loads the offer image, and forwards image
 * taps to a CarouselClickListener with the position, image view and offer id. The unlocked flag
 * given at construction decides the lock state together with each offer's type, loyalty id and
 * premium flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import java.util.List;

public class OfferCarouselAdapter extends RecyclerView.Adapter {
    private List<OfferData> offers;
    private Context context;
    /**
     * When false, offers of type 12 or with a non-zero loyalty id are drawn locked.
     */
    private boolean unlocked;
    private CarouselClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter only ever creates CarouselViewHolder instances, so the cast matches.
        bindCarouselItem((CarouselViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarouselHolder(parent, viewType);
    }

    public OfferCarouselAdapter(Context context, List<OfferData> offers, boolean unlocked, CarouselClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.unlocked = unlocked;
        this.listener = listener;
    }

    public CarouselViewHolder createCarouselHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_horizontal_carousel_offers, parent, false);

        return new CarouselViewHolder(view);
    }

    public void bindCarouselItem(CarouselViewHolder holder, int position) {
        OfferData offer = offers.get(position);
        holder.bindOffer(offer, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty carousel instead of failing.
        if (offers != null) {
            return offers.size();
        } else {
            return 0;
        }
    }

    private boolean isLockedOffer(OfferData offerData) {
        // Premium offers are locked whatever the unlocked flag says. With unlocked true, an offer
        // with loyalty id 2 is open, but the same offer marked premium is locked.
        return (!unlocked && (offerData.getOfferType() == 12 ||
                offerData.getLoyaltyId() != 0)) ||
                offerData.isPremium();
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView lockIcon;
        ImageView disabledOverlay;

        CarouselViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            lockIcon = itemView.findViewById(R.id.lockImageView);
            disabledOverlay = itemView.findViewById(R.id.imageDisableOverlay);
        }

        public void bindOffer(OfferData offerData, int position) {
            if (isLockedOffer(offerData)) {
                lockIcon.setVisibility(View.VISIBLE);
                disabledOverlay.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
                disabledOverlay.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so a recycled view reports the offer and
            // position it was last bound to.
            imageView.setOnClickListener(view -> onItemClick(position, offerData, view));

            // The stored context is cast to Activity, so the adapter must be built with an
            // Activity context.
            ImageUtils.loadTranscodedImage((Activity) context, offerData.getImageUrl(), imageView, 100);
        }

        private void onItemClick(int position, OfferData offerData, View view) {
            if (listener != null) {
                // Does nothing when no listener was given.
                listener.onCarouselItemClick(position, imageView, offerData.getOfferId());
            }
        }
    }

    public interface CarouselClickListener {
        void onCarouselItemClick(int position, ImageView image, String offerId);
    }
}
