/*
 * Connects a restaurant list row's fields to views in its item layout and sends clicks on the row
 * container to the holder's onContainerClicked. The container view is kept so unbind can remove
 * its click listener, and unbinding a second time throws.
 */
package com.ralnotra.android.ui.locator.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestaurantsAdapter$RestaurantHolder_ViewBinding implements Unbinder {
  private RestaurantsAdapter.RestaurantHolder target;

  private View containerView;

  public RestaurantsAdapter$RestaurantHolder_ViewBinding(final RestaurantsAdapter.RestaurantHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.restaurant_item_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.restaurant_item_description, "field 'description'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.restaurant_item_distance, "field 'distance'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.restaurant_item_city, "field 'city'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.im_mc, "field 'ivIcon'", ImageView.class);
    target.characteristicsLayout = Utils.findRequiredViewAsType(source, R.id.restaurant_services_layout, "field 'characteristicsLayout'", LinearLayout.class);
    // The container has no field of its own; it is looked up only to receive the click handler.
    view = Utils.findRequiredView(source, R.id.restaurant_item_container, "method 'onContainerClicked'");
    containerView = view;
    // Rapid repeat taps on a row are ignored, so a double tap opens only one restaurant.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantsAdapter.RestaurantHolder target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.distance = null;
    target.city = null;
    target.ivIcon = null;
    target.characteristicsLayout = null;

    // Removing the listener stops clicks from reaching a holder whose fields are now null.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
