/*
 * Wires LocalViewHolder's six views and its clickable container, then clears them in unbind. The
 * shadow is looked up as a plain View, and the rest are checked against TextView or ImageView.
 * Clicks pass through a debounced listener to onContainerClicked.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalViewHolder_ViewBinding implements Unbinder {
  private LocalViewHolder target;

  private View containerView;

  public LocalViewHolder_ViewBinding(LocalViewHolder target, View source) {
    this.target = target;

    View view;
    // No type check is needed because the field is declared as View, so any view class with this
    // id is accepted.
    target.viewShadow = Utils.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    target.ribbonTextView = Utils.findRequiredViewAsType(source, R.id.ribbonTextView, "field 'ribbonTextView'", TextView.class);
    target.imagePadlock = Utils.findRequiredViewAsType(source, R.id.imagePadlock, "field 'imagePadlock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerContraintLayout, "method 'onContainerClicked'");
    containerView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onContainerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewShadow = null;
    target.itemTextView = null;
    target.priceTextView = null;
    target.itemImageView = null;
    target.ribbonTextView = null;
    target.imagePadlock = null;

    // Removing the listener releases the anonymous class that still captures target.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
