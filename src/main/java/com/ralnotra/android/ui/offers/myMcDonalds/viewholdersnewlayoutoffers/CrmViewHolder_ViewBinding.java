/*
 * Looks up the four views CrmViewHolder needs plus its clickable container, assigns them into the
 * holder's package-visible fields, and undoes all of it in unbind. The constructor must run on an
 * inflated item view before any bind call touches those fields, and unbind may run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CrmViewHolder's views from source and routes container clicks to onContainerClicked
 * through a DebouncingOnClickListener.
 */
public class CrmViewHolder_ViewBinding implements Unbinder {
  private CrmViewHolder target;

  private View containerView;

  public CrmViewHolder_ViewBinding(CrmViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has another type, so a layout mismatch shows up at construction.
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    target.ribbonTextView = Utils.findRequiredViewAsType(source, R.id.ribbonTextView, "field 'ribbonTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerContraintLayout, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CrmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that a repeated call hits the check above.
    this.target = null;

    target.itemTextView = null;
    target.priceTextView = null;
    target.itemImageView = null;
    target.ribbonTextView = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
