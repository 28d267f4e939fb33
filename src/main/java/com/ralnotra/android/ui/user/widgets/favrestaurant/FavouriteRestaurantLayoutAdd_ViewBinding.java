/*
 * Fills the add layout's label and button fields with the views found by id under source, and
 * clears them again in unbind.
 */
package com.ralnotra.android.ui.user.widgets.favrestaurant;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class FavouriteRestaurantLayoutAdd_ViewBinding implements Unbinder {
    private FavouriteRestaurantLayoutAdd target;

    public FavouriteRestaurantLayoutAdd_ViewBinding(FavouriteRestaurantLayoutAdd target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, so a broken
        // layout fails here.
        target.tvAddText = Utils.findRequiredViewAsType(source, R.id.tvAddText, "field 'tvAddText'", TextView.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", Button.class);
    }

    @Override
    public void unbind() {
        FavouriteRestaurantLayoutAdd target = this.target;
        // Calling unbind twice throws, because the first call nulls target before clearing the
        // fields. No click listener is removed, since the widget sets its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddText = null;
        target.btnChange = null;
    }
}
