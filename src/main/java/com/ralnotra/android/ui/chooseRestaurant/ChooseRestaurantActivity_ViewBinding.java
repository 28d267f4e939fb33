/*
 * Looks up the activity's toolbar title, toolbar and map view inside a given source view and
 * stores them in the activity's fields; unbind later sets those fields back to null.
 */
package com.ralnotra.android.ui.chooseRestaurant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class ChooseRestaurantActivity_ViewBinding implements Unbinder {
  private ChooseRestaurantActivity target;

  @UiThread
  public ChooseRestaurantActivity_ViewBinding(ChooseRestaurantActivity target, View source) {
    this.target = target;

    // Each lookup is by resource id and casts to the given class; the quoted text names the field
    // in the error raised when the view is missing.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.restaurant_map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRestaurantActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mMapView = null;
  }
}
