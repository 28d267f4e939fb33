/*
 * Binds NacionalViewHolder's text, price and image views and routes debounced container taps to
 * onContainerClicked. unbind clears the fields and the listener and may run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NacionalViewHolder_ViewBinding implements Unbinder {
  private NacionalViewHolder target;

  private View containerView;

  public NacionalViewHolder_ViewBinding(NacionalViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    // A wrong view type or a missing id throws here, with the quoted field name in the message.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerContraintLayout, "method 'onContainerClicked'");
    containerView = view;
    // The debouncing listener drops clicks that come before the main thread has processed the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NacionalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextView = null;
    target.priceTextView = null;
    target.itemImageView = null;

    // Detaching the listener drops the captured target reference from the container view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
