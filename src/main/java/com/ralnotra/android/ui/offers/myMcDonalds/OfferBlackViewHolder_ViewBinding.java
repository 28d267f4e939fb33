/*
 * Fills and clears the view fields of an OfferBlackViewHolder. The constructor finds the title
 * text, the price text and the offer image inside the given item view and assigns them to the
 * holder. unbind later drops those references, and it may run only once per binding.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferBlackViewHolder_ViewBinding implements Unbinder {
    private OfferBlackViewHolder holder;

    public OfferBlackViewHolder_ViewBinding(OfferBlackViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup is required and typed, so a missing id or a view of another class throws at
        // construction, with the quoted field name in the message.
        holder.textTitle = Utils.findRequiredViewAsType(view, R.id.textBlackOfferTitle, "field 'textTitle'", TextView.class);
        holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textBlackOfferPrice, "field 'textPrice'", TextView.class);
        holder.imageOffer = Utils.findRequiredViewAsType(view, R.id.imageOffer, "field 'imageOffer'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfferBlackViewHolder target = this.holder;
        // A second unbind finds the holder reference already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.textTitle = null;
        target.textPrice = null;
        target.imageOffer = null;
    }
}
