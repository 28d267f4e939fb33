/*
 * Resolves each required view in the inflated fragment layout and stores it in the fragment's
 * bound fields. Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, and the quoted field name is used in that error. unbind clears every field and the target
 * reference, so views are not held after the layout is gone.
 */
package com.ralnotra.android.ui.planMcnifico.offer.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class PlanMcNificoOfferQrFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PlanMcNificoOfferQrFragment target;

  public PlanMcNificoOfferQrFragment_ViewBinding(PlanMcNificoOfferQrFragment target, View source) {
    this.target = target;

    target.txtCountDown = Utils.findRequiredViewAsType(source, R.id.txt_count_down, "field 'txtCountDown'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtQrCode = Utils.findRequiredViewAsType(source, R.id.txt_qr_code, "field 'txtQrCode'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLegal = Utils.findRequiredViewAsType(source, R.id.txt_legal_text, "field 'txtLegal'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanMcNificoOfferQrFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountDown = null;
    target.imgQr = null;
    target.txtCode = null;
    target.txtQrCode = null;
    target.txtPrice = null;
    target.txtName = null;
    target.txtLegal = null;
  }
}
