/*
 * Wires the four views of an offer row into the holder's fields and clears them again. The
 * constructor looks up each id in the given source view and throws if one is missing or of the
 * wrong type. unbind nulls the fields and may be called only once.
 */
package com.ralnotra.android.ui.offers.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferTieInRestaurantViewHolder_ViewBinding implements Unbinder {
  private OfferTieInRestaurantViewHolder target;

  public OfferTieInRestaurantViewHolder_ViewBinding(OfferTieInRestaurantViewHolder target,
                                                    View source) {
    this.target = target;

    target.ivOffer = Utils.findRequiredViewAsType(source, R.id.ivOffer, "field 'ivOffer'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.containerSponsors = Utils.findRequiredViewAsType(source, R.id.containerSponsors, "field 'containerSponsors'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferTieInRestaurantViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOffer = null;
    target.tvTitle = null;
    target.containerSponsors = null;
    target.tvPrice = null;
  }
}
