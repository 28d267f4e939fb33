/*
 * Assigns LocalBlockViewHolder's image view and attaches a debounced click listener to its
 * container that calls onContainerClicked. unbind reverses both and throws if repeated.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalBlockViewHolder_ViewBinding implements Unbinder {
  private LocalBlockViewHolder target;

  private View containerView;

  public LocalBlockViewHolder_ViewBinding(LocalBlockViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    // The description string names the handler method, so a missing container id is reported
    // against it.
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
    LocalBlockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field and the listener leaves no reference from the views back into the holder.
    target.itemImageView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
