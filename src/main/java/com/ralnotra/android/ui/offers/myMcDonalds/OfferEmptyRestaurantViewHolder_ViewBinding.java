/*
 * Fills and clears the three view fields of OfferEmptyRestaurantViewHolder. The constructor looks
 * the views up in the row, and unbind nulls them and may be called only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferEmptyRestaurantViewHolder_ViewBinding implements Unbinder {
    private OfferEmptyRestaurantViewHolder holder;

    public OfferEmptyRestaurantViewHolder_ViewBinding(OfferEmptyRestaurantViewHolder holder, View view) {
        this.holder = holder;
        holder.locker = Utils.findRequiredView(view, R.id.locker, "field 'locker'");
        // tvLocker is optional and becomes null when the layout lacks that id. locker and
        // container are required and throw if they are missing.
        holder.tvLocker = Utils.findOptionalViewAsType(view, R.id.tvLocker, "field 'tvLocker'", TextView.class);
        holder.viewContainer = Utils.findRequiredView(view, R.id.container, "field 'viewContainer'");
    }

    @Override
    public void unbind() {
        OfferEmptyRestaurantViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.locker = null;
        target.tvLocker = null;
        target.viewContainer = null;
    }
}
