/*
 * Fills and clears the eight view fields of OfferRestaurantViewHolder. Most of the lookups are
 * optional, and unbind nulls each field and may run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferRestaurantViewHolder_ViewBinding implements Unbinder {
    private OfferRestaurantViewHolder holder;

    public OfferRestaurantViewHolder_ViewBinding(OfferRestaurantViewHolder holder, View view) {
        this.holder = holder;
        // Optional lookups leave a field null when the layout lacks its id, instead of throwing.
        // The holder calls methods on these fields without checks, so a null here fails later,
        // during bind.
        holder.ivOffer = Utils.findOptionalViewAsType(view, R.id.ivOffer, "field 'ivOffer'", ImageView.class);
        holder.tvPrice = Utils.findOptionalViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        holder.tvTitle = Utils.findOptionalViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.ivLogo = Utils.findOptionalViewAsType(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        holder.ivSpecial = Utils.findOptionalViewAsType(view, R.id.offer_special, "field 'ivSpecial'", ImageView.class);
        holder.ivUsed = Utils.findOptionalViewAsType(view, R.id.offer_used, "field 'ivUsed'", ImageView.class);
        // locker is the only required view, and its absence throws at construction with the quoted
        // field name.
        holder.locker = Utils.findRequiredView(view, R.id.locker, "field 'locker'");
        holder.tvLocker = Utils.findOptionalViewAsType(view, R.id.tvLocker, "field 'tvLocker'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferRestaurantViewHolder target = this.holder;
        // A second unbind throws, because holder is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.ivOffer = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.ivSpecial = null;
        target.ivUsed = null;
        target.locker = null;
        target.tvLocker = null;
    }
}
