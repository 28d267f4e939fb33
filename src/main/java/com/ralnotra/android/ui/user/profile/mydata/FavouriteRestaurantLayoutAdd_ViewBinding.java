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
 * Assigns FavouriteRestaurantLayoutAdd's text and button from a view hierarchy, and clears them in
 * unbind. No listeners are added here; the layout registers its own click handler.
 */
public class FavouriteRestaurantLayoutAdd_ViewBinding implements Unbinder {
    private FavouriteRestaurantLayoutAdd target;

    @UiThread
    public FavouriteRestaurantLayoutAdd_ViewBinding(FavouriteRestaurantLayoutAdd target, View source) {
        this.target = target;

        target.tvAddText = Utils.findRequiredViewAsType(source, R.id.tvAddText, "field 'tvAddText'", TextView.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouriteRestaurantLayoutAdd target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After the first unbind the target is null, so a second call throws.
        this.target = null;

        target.tvAddText = null;
        target.btnChange = null;
    }
}
