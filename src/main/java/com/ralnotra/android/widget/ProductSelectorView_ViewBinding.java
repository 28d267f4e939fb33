/*
 * Connects a ProductSelectorView to its child views for ButterKnife: the constructor fills the
 * list and title fields and routes the two button clicks to the view's handler methods, and unbind
 * undoes all of it. ButterKnife.bind in ProductSelectorView locates this class by the target class
 * name plus _ViewBinding.
 */
package com.ralnotra.android.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductSelectorView_ViewBinding implements Unbinder {
  private ProductSelectorView target;

  private View viewLastButton;

  private View viewNextButton;

  @UiThread
  public ProductSelectorView_ViewBinding(ProductSelectorView target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or the view has the wrong type; the
    // quoted text names the member in that error.
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.comparator_selector_list, "field 'mItemList'", RecyclerView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.comparator_selector_item_title, "field 'mItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comparator_selector_last_button, "method 'onLastButtonClick'");
    viewLastButton = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comparator_selector_next_button, "method 'onNextButtonClick'");
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectorView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemList = null;
    target.mItemTitle = null;

    viewLastButton.setOnClickListener(null);
    viewLastButton = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
  }
}
