/*
 * Binds the last cell's text view, typed as BaseTextView, and routes container taps to
 * onContainerClicked. unbind releases both and may be called only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds itemTextView as a BaseTextView and wires the container to onContainerClicked through a
 * DebouncingOnClickListener.
 */
public class LastCellViewHolder_ViewBinding implements Unbinder {
  private LastCellViewHolder target;

  private View containerView;

  public LastCellViewHolder_ViewBinding(LastCellViewHolder target, View source) {
    this.target = target;

    View view;
    // The cast is checked against BaseTextView, so the layout must use that class for this id.
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.containerContraintLayout, "method 'onContainerClicked'");
    containerView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap asks for more only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LastCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextView = null;

    // Detaching the listener lets the container view drop its reference to this holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
