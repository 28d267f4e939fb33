/*
 * Finds the image, text and location icon views for LocalNivelBlockViewHolder, plus its clickable
 * container, whose debounced listener calls onContainerClicked. unbind clears the same set and can
 * run once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalNivelBlockViewHolder_ViewBinding implements Unbinder {
  private LocalNivelBlockViewHolder target;

  private View containerView;

  public LocalNivelBlockViewHolder_ViewBinding(LocalNivelBlockViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
    // Each lookup fails at construction if the layout lacks the id or holds another view type, and
    // the message names the field.
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.locationImageView, "field 'locationImageView'", ImageView.class);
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
    LocalNivelBlockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so a second unbind hits the IllegalStateException above
    // rather than clearing twice.
    this.target = null;

    target.itemImageView = null;
    target.itemTextView = null;
    target.locationImageView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
