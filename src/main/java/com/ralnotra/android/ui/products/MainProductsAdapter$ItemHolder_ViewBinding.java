/*
 * Ties a MainProductsAdapter row holder to its layout: the image and title views are fetched by
 * id, and the row container gets a click listener. unbind takes these apart again and throws if
 * the binding was already released.
 */
package com.ralnotra.android.ui.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds image and title and routes item_container clicks through DebouncingOnClickListener to
 * onContainerClicked.
 */
public class MainProductsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MainProductsAdapter.ItemHolder target;

  /**
   * Stored so unbind can detach the listener set on the container.
   */
  private View containerView;

  public MainProductsAdapter$ItemHolder_ViewBinding(final MainProductsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.list_item_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onContainerClicked'");
    containerView = view;
    // The debounce drops a quick repeat click, so onContainerClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainProductsAdapter.ItemHolder target = this.target;
    // The second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;

    // Detaching the listener lets the holder, captured by the anonymous class, be released.
    containerView.setOnClickListener(null);
    containerView = null;

  }
}
