/*
 * Connects the map fragment's fields to views in its layout and routes clicks, touches and text
 * changes on them to the fragment's handler methods. Each view that gets a listener is also kept
 * in a field here, so unbind can detach the listener after the fragment's own fields are cleared.
 */
package com.ralnotra.android.ui.locator.map;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocatorMapFragment_ViewBinding implements Unbinder {
  private LocatorMapFragment target;

  private View closeSearchView;

  private TextWatcher searchTextWatcher;

  private View searchTextView;

  private View mapView;

  private View deleteRouteView;

  private View routeView;

  /**
   * The touch listener below never calls performClick, so the lint warning for that is suppressed.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LocatorMapFragment_ViewBinding(LocatorMapFragment target, View source) {
    this.target = target;

    View view;
    target.emptyRestaurant = Utils.findRequiredViewAsType(source, R.id.tvEmptyResult, "field 'emptyRestaurant'", TextView.class);
    target.rvRestaurant = Utils.findRequiredViewAsType(source, R.id.rvRestaurant, "field 'rvRestaurant'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBar'", AppBarLayout.class);
    // One lookup both fills the field and attaches the click handler, and the description string
    // is what a missing-view error reports.
    view = Utils.findRequiredView(source, R.id.tvRoute, "field 'tvRoute' and method 'onLocateButtonClick'");
    target.tvRoute = Utils.castView(view, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    routeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'etSearch', method 'onSearchTextChanged', and method 'onSearchGetFocus'");
    target.etSearch = Utils.castView(view, R.id.search_edit_text, "field 'etSearch'", EditText.class);
    searchTextView = view;
    // The watcher is kept in a field so unbind can remove this exact instance; only onTextChanged
    // passes text on.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // Whatever onSearchGetFocus returns decides whether the touch is consumed; it returns false,
    // so the EditText still handles the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onSearchGetFocus();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_image_close, "field 'closeSearch' and method 'onClickSearchClose'");
    target.closeSearch = view;
    closeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchClose();
      }
    });
    target.containerEmptyPermision = Utils.findRequiredView(source, R.id.containerEmptyPermision, "field 'containerEmptyPermision'");
    view = Utils.findRequiredView(source, R.id.ivDeleteRoute, "field 'ivDeleteRoute' and method 'onClickDeleteRoute'");
    target.ivDeleteRoute = Utils.castView(view, R.id.ivDeleteRoute, "field 'ivDeleteRoute'", ImageView.class);
    deleteRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteRoute();
      }
    });
    // No field is bound for the map container, only its click handler.
    view = Utils.findRequiredView(source, R.id.mpRestaurant, "method 'onClickMap'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMap();
      }
    });
  }

  @Override
  public void unbind() {
    LocatorMapFragment target = this.target;
    // A second unbind fails because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRestaurant = null;
    target.rvRestaurant = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.tvRoute = null;
    target.etSearch = null;
    target.closeSearch = null;
    target.containerEmptyPermision = null;
    target.ivDeleteRoute = null;

    // Listeners are removed through the saved views, since the fragment's fields were just set to
    // null.
    routeView.setOnClickListener(null);
    routeView = null;
    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView.setOnTouchListener(null);
    searchTextView = null;
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
    deleteRouteView.setOnClickListener(null);
    deleteRouteView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
