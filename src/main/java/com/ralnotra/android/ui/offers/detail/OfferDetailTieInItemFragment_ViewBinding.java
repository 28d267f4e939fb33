/*
 * Connects each of the twelve @BindView fields of OfferDetailTieInItemFragment to its view in the
 * inflated layout, and clears them again on unbind. The constructor runs from ButterKnife.bind in
 * onCreateView, so the fields are set before the fragment reads them. unbind nulls target first,
 * so a second call throws IllegalStateException. No click listeners are set here; the QR button's
 * listener is attached by the fragment itself.
 */
package com.ralnotra.android.ui.offers.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.Utils;

public class OfferDetailTieInItemFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is null once unbound.
   */
  private OfferDetailTieInItemFragment target;

  @UiThread
  public OfferDetailTieInItemFragment_ViewBinding(OfferDetailTieInItemFragment target, View source) {
    this.target = target;

    // Every field annotated with @BindView is assigned here; a missing id in the inflated layout
    // makes Utils fail when the view is created.
    target.background = Utils.findRequiredView(source, R.id.background_tie, "field 'background'");
    target.containerSubHeader = Utils.findRequiredView(source, R.id.subHeader, "field 'containerSubHeader'");
    // The AsType lookups also check the view against the field's class and fail on a mismatch. The
    // plain findRequiredView calls serve fields declared as View.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.local_offer_date, "field 'tvDate'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'ivDetail'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.offer_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'tvDescription'", TextView.class);
    target.containerSponsors = Utils.findRequiredViewAsType(source, R.id.container_sponsors, "field 'containerSponsors'", LinearLayout.class);
    target.btnQR = Utils.findRequiredViewAsType(source, R.id.offer_qr_button, "field 'btnQR'", Button.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.offer_restaurant_logo, "field 'ivLogo'", ImageView.class);
    target.containerQr = Utils.findRequiredView(source, R.id.offer_qr_container, "field 'containerQr'");
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.local_offer_restaurant, "field 'tvRestaurant'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled before the fields are cleared through it.
    OfferDetailTieInItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view hierarchy.
    target.background = null;
    target.containerSubHeader = null;
    target.tvDate = null;
    target.ivDetail = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.containerSponsors = null;
    target.btnQR = null;
    target.ivLogo = null;
    target.containerQr = null;
    target.tvRestaurant = null;
  }
}
