/*
 * Connects a characteristic row's holder to the views inside its item layout. The constructor
 * finds the icon, the tappable surface and the name label by id, stores them in the holder's
 * fields, and sends debounced clicks on the surface to the holder's onItemClick. unbind undoes
 * this exactly once, clearing the fields and the click listener.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CharacteristicsAdapter$CharacteristicHolder_ViewBinding implements Unbinder {
  private CharacteristicsAdapter.CharacteristicHolder target;

  private View viewsurfaceView;

  public CharacteristicsAdapter$CharacteristicHolder_ViewBinding(
      final CharacteristicsAdapter.CharacteristicHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredViewAsType(source, R.id.characteristic_item_icon, "field 'icon'", ImageView.class);
    target.icon = (ImageView) view;
    view = Utils.findRequiredView(source, R.id.viewsurface, "field 'viewsurface' and method 'onItemClick'");
    target.viewsurface = (View) view;
    // The surface is also kept here so unbind can detach its listener after the holder's field has
    // been nulled.
    viewsurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    view = Utils.findRequiredViewAsType(source, R.id.namechar, "field 'tvNameChar'", TextView.class);
    target.tvNameChar = (TextView) view;
  }

  @Override
  public void unbind() {
    CharacteristicsAdapter.CharacteristicHolder target = this.target;
    // A second unbind finds target already null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.viewsurface = null;
    target.tvNameChar = null;

    viewsurfaceView.setOnClickListener(null);
    viewsurfaceView = null;
  }
}
