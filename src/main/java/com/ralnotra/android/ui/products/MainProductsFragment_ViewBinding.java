/*
 * Resolves the fragment's grid and no-connection views from its root view, and routes retry clicks
 * to it. unbind clears those references and the listener, and it can run only once per binding.
 */
package com.ralnotra.android.ui.products;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.GridRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the grid and the no-connection layout, and routes btnRetry clicks through
 * DebouncingOnClickListener to onClickRetry.
 */
public class MainProductsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private MainProductsFragment target;

  /**
   * Kept so the retry listener can be removed in unbind.
   */
  private View retryView;

  public MainProductsFragment_ViewBinding(final MainProductsFragment target, View source) {
    this.target = target;

    View view;
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mItemList'", GridRecyclerView.class);
    // Untyped lookup, because layoutNoConnection is declared as a plain View.
    target.layoutNoConnection = Utils.findRequiredView(source, R.id.layoutNoConnection, "field 'layoutNoConnection'");
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    MainProductsFragment target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemList = null;
    target.layoutNoConnection = null;

    // Removing the listener releases the anonymous class that holds the fragment.
    retryView.setOnClickListener(null);
    retryView = null;

  }
}
