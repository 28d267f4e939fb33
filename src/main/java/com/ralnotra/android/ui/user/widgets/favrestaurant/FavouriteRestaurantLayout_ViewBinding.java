/*
 * Fills the change layout's name label and button fields with the views found by id under source,
 * and clears them again in unbind.
 */
package com.ralnotra.android.ui.user.widgets.favrestaurant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class FavouriteRestaurantLayout_ViewBinding implements Unbinder {
    private FavouriteRestaurantLayout target;

    public FavouriteRestaurantLayout_ViewBinding(FavouriteRestaurantLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, so a broken
        // layout fails here.
        target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurant, "field 'tvRestaurant'", TextView.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", Button.class);
    }

    @Override
    public void unbind() {
        FavouriteRestaurantLayout target = this.target;
        // Calling unbind twice throws, because the first call nulls target before clearing the
        // fields. The button's listener is left in place, since the widget set it itself.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRestaurant = null;
        target.btnChange = null;
    }
}
