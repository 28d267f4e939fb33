/*
 * Fills and clears the seven view fields of OfferProfileViewHolder. The lookups differ in
 * strictness: some throw when the view is missing, some leave the field null, and locker uses a
 * plain lookup. This is why the holder null-checks only some views. unbind nulls every field and
 * may run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class OfferProfileViewHolder_ViewBinding implements Unbinder {
    private OfferProfileViewHolder holder;

    public OfferProfileViewHolder_ViewBinding(OfferProfileViewHolder holder, View view) {
        this.holder = holder;
        holder.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        holder.viewBackground = Utils.findRequiredView(view, R.id.viewBackground, "field 'viewBackground'");
        // ivOffer and tvTitle are optional and are null when absent. The holder uses them without
        // null checks, so layouts for this holder need both ids.
        holder.ivOffer = Utils.findOptionalViewAsType(view, R.id.ivOffer, "field 'ivOffer'", ImageView.class);
        holder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        holder.tvTitle = Utils.findOptionalViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // A plain findViewById gives null for a missing id instead of throwing, which matches the
        // null checks on locker in the holder.
        holder.locker = view.findViewById(R.id.locker);
        // tvLocker is required here, so the holder's null checks on it only matter if the field is
        // cleared by unbind.
        holder.tvLocker = Utils.findRequiredViewAsType(view, R.id.tvLocker, "field 'tvLocker'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferProfileViewHolder target = this.holder;
        // Calling unbind twice throws, because the first call sets holder to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.container = null;
        target.viewBackground = null;
        target.ivOffer = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.locker = null;
        target.tvLocker = null;
    }
}
