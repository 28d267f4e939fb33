/*
 * Fills and clears the title, price and image fields of OfferVipViewHolder. unbind nulls them and
 * may run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferVipViewHolder_ViewBinding implements Unbinder {
    private OfferVipViewHolder holder;

    public OfferVipViewHolder_ViewBinding(OfferVipViewHolder holder, View view) {
        this.holder = holder;
        // All three lookups are required and typed, so a missing id or wrong view class throws at
        // construction. With this binding in place, the holder's null checks on textPrice and
        // textTitle can only be true after unbind.
        holder.textTitle = Utils.findRequiredViewAsType(view, R.id.textVipOfferTitle, "field 'textTitle'", TextView.class);
        holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textVipOfferPrice, "field 'textPrice'", TextView.class);
        holder.imageOffer = Utils.findRequiredViewAsType(view, R.id.imageOfferVip, "field 'imageOffer'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfferVipViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.textTitle = null;
        target.textPrice = null;
        target.imageOffer = null;
    }
}
