/*
 * Wires the restaurant detail screen's fields to views found by id under the given root, and
 * attaches debounced click listeners that call the screen's handlers. Phone, favourite,
 * more-offers and the mcauto button are both fields and click targets; route and share are click
 * targets only; the rest are fields only. Each clickable view is also kept here so unbind can
 * remove its listener after clearing the screen's fields. unbind may run only once.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestaurantDetailActivity_ViewBinding implements Unbinder {
  private RestaurantDetailActivity target;

  private View phoneView;

  private View favoriteFabView;

  private View moreOffersView;

  private View mcAutoView;

  private View routeView;

  private View shareView;

  public RestaurantDetailActivity_ViewBinding(final RestaurantDetailActivity target,
      View source) {
    // The target is held until unbind; a non-null target is what allows unbind to run.
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitle = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar = (Toolbar) view;
    view = Utils.findRequiredViewAsType(source, R.id.restaurant_detail_title, "field 'tvTitle'", TextView.class);
    target.tvTitle = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.id.textOfferRestaurant, "field 'textOfferRestaurant'", TextView.class);
    target.textOfferRestaurant = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.id.restaurant_detail_description, "field 'tvDescription'", TextView.class);
    target.tvDescription = (TextView) view;
    // A view that is both a field and a click target is fetched untyped first and cast separately,
    // and the untyped reference is kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.restaurant_detail_phone, "field 'tvPhone' and method 'onPhoneClick'");
    target.tvPhone = Utils.castView(view, R.id.restaurant_detail_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onPhoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredViewAsType(source, R.id.rvCharacteristics, "field 'rvCharacteristics'", RecyclerView.class);
    target.rvCharacteristics = (RecyclerView) view;
    view = Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'", RecyclerView.class);
    target.rvOffers = (RecyclerView) view;
    view = Utils.findRequiredView(source, R.id.restaurant_favorite_fab, "field 'fab' and method 'onFavoriteClick'");
    target.fab = Utils.castView(view, R.id.restaurant_favorite_fab, "field 'fab'", FloatingActionButton.class);
    favoriteFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteClick();
      }
    });
    // No cast is needed because mainContent is declared as a plain View.
    target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    view = Utils.findRequiredView(source, R.id.buttonMoreOffers, "field 'buttonMoreOffers' and method 'onClickMoreOffers'");
    target.buttonMoreOffers = (View) view;
    moreOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMoreOffers();
      }
    });
    view = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", NestedScrollView.class);
    target.viewScroll = (NestedScrollView) view;
    view = Utils.findRequiredView(source, R.id.restaurant_mcauto, "field 'restaurantMcAuto' and method 'onClickMcAuto'");
    target.restaurantMcAuto = Utils.castView(view, R.id.restaurant_mcauto, "field 'restaurantMcAuto'", FloatingActionButton.class);
    mcAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMcAuto();
      }
    });
    // Route and share have no field in the screen; only the listener is attached, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.restaurant_detail_route, "method 'onRouteClick'");
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRouteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_share_fab, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.textOfferRestaurant = null;
    target.tvDescription = null;
    target.tvPhone = null;
    target.rvCharacteristics = null;
    target.rvOffers = null;
    target.fab = null;
    target.mainContent = null;
    target.buttonMoreOffers = null;
    target.viewScroll = null;
    target.restaurantMcAuto = null;

    // Listeners are removed through the views kept here, since the screen's own fields were just
    // nulled, and route and share never had any.
    phoneView.setOnClickListener(null);
    phoneView = null;
    favoriteFabView.setOnClickListener(null);
    favoriteFabView = null;
    moreOffersView.setOnClickListener(null);
    moreOffersView = null;
    mcAutoView.setOnClickListener(null);
    mcAutoView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
