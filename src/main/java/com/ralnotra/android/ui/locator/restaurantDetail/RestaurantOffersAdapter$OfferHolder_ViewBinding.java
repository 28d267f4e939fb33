/*
 * Routes clicks on an offer row's container view to OfferHolder.onContainerClicked, through a
 * listener that ignores rapid repeated clicks. unbind() removes that listener and fails if it is
 * called a second time.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestaurantOffersAdapter$OfferHolder_ViewBinding implements Unbinder {
  private RestaurantOffersAdapter.OfferHolder target;

  private View containerView;

  @UiThread
  public RestaurantOffersAdapter$OfferHolder_ViewBinding(final RestaurantOffersAdapter.OfferHolder target,
      View source) {
    this.target = target;

    View view;
    // Binding fails at once if the row layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.restaurant_item_container, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding the listener, which refers to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
