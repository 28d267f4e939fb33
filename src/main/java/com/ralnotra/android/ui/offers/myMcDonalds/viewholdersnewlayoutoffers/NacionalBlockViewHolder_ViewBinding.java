/*
 * Finds NacionalBlockViewHolder's text, price and image views and its container, assigns them into
 * the holder, and attaches a debounced click listener that calls onContainerClicked. unbind nulls
 * the same fields and detaches the listener, and throws IllegalStateException if called twice.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NacionalBlockViewHolder_ViewBinding implements Unbinder {
  private NacionalBlockViewHolder target;

  private View containerView;

  public NacionalBlockViewHolder_ViewBinding(NacionalBlockViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookups fail at once, naming the field, if the item layout lacks the id or uses a different
    // view type.
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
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
    NacionalBlockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above the guard against a repeated unbind.
    this.target = null;

    target.itemTextView = null;
    target.priceTextView = null;
    target.itemImageView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
