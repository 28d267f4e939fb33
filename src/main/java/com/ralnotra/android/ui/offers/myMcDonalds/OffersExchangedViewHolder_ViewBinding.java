/*
 * Fills and clears the three view fields of OffersExchangedViewHolder. unbind nulls them and
 * throws if it is called a second time.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OffersExchangedViewHolder_ViewBinding implements Unbinder {
    private OffersExchangedViewHolder holder;

    public OffersExchangedViewHolder_ViewBinding(OffersExchangedViewHolder holder, View view) {
        this.holder = holder;
        // imageBadge and textRedeemed are optional and null when absent. viewContainer is required
        // and throws at construction if its id is missing.
        holder.imageBadge = Utils.findOptionalViewAsType(view, R.id.imageBadge, "field 'imageBadge'", ImageView.class);
        holder.viewContainer = Utils.findRequiredView(view, R.id.viewContainer, "field 'viewContainer'");
        holder.textRedeemed = Utils.findOptionalViewAsType(view, R.id.textRedeemed, "field 'textRedeemed'", TextView.class);
    }

    @Override
    public void unbind() {
        OffersExchangedViewHolder target = this.holder;
        // holder is set to null on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.imageBadge = null;
        target.viewContainer = null;
        target.textRedeemed = null;
    }
}
