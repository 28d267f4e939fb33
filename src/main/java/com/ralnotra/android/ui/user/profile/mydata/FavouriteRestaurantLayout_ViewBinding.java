package com.ralnotra.android.ui.user.profile.mydata;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

/**
 * Assigns FavouriteRestaurantLayout's restaurant name text, notification text and change button,
 * and clears all three in unbind. Each lookup fails with a message naming the field if the view is
 * missing or has the wrong type.
 */
public class FavouriteRestaurantLayout_ViewBinding implements Unbinder {
    private FavouriteRestaurantLayout target;

    @UiThread
    public FavouriteRestaurantLayout_ViewBinding(FavouriteRestaurantLayout target, View source) {
        this.target = target;

        target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tvRestaurant, "field 'tvRestaurant'", TextView.class);
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouriteRestaurantLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target makes unbind single-use; a repeat call throws.
        this.target = null;

        target.tvRestaurant = null;
        target.tvNotification = null;
        target.btnChange = null;
    }
}
