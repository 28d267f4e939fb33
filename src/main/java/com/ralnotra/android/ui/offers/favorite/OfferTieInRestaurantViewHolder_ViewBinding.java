/*
 * Assigns OfferTieInRestaurantViewHolder's six view fields from views found by id in the item
 * view. unbind nulls them again and may be called only once.
 */
package com.ralnotra.android.ui.offers.favorite;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.Utils;

public class OfferTieInRestaurantViewHolder_ViewBinding implements Unbinder {
  private OfferTieInRestaurantViewHolder target;

  @UiThread
  public OfferTieInRestaurantViewHolder_ViewBinding(OfferTieInRestaurantViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if its id is absent from
    // the item layout.
    target.ivOffer = Utils.findRequiredViewAsType(source, R.id.ivOffer, "field 'ivOffer'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseTextView.class);
    target.containerSponsors = Utils.findRequiredViewAsType(source, R.id.containerSponsors, "field 'containerSponsors'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", BaseTextView.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.imageBadge = Utils.findRequiredViewAsType(source, R.id.imageBadge, "field 'imageBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.ralnotra.android.ui.offers.favorite.OfferTieInRestaurantViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivOffer = null;
    target.tvTitle = null;
    target.containerSponsors = null;
    target.tvPrice = null;
    target.viewBackground = null;
    target.imageBadge = null;
  }
}
