/*
 * Connects the view holder's five view fields to views in an inflated item layout, and later
 * releases them. The constructor looks up each id in the source view and assigns the result to the
 * target, and unbind nulls the same fields.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.TextViewArchSans;

import butterknife.internal.Utils;

public class OffersHeaderViewHolder_ViewBinding implements Unbinder {
    private OffersHeaderViewHolder target;

    @UiThread
    public OffersHeaderViewHolder_ViewBinding(OffersHeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing, and the typed
        // lookups also check the view's class.
        target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
        target.textLevel = Utils.findRequiredViewAsType(source, R.id.textLevel, "field 'textLevel'", TextViewArchSans.class);
        target.textRemaining = Utils.findRequiredViewAsType(source, R.id.textRemaining, "field 'textRemaining'", TextViewArchSans.class);
        target.imageArrow = Utils.findRequiredViewAsType(source, R.id.imageArrow, "field 'imageArrow'", ImageView.class);
        target.imageBlock = Utils.findRequiredViewAsType(source, R.id.imageBlock, "field 'imageBlock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffersHeaderViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.textLevel = null;
        target.textRemaining = null;
        target.imageArrow = null;
        target.imageBlock = null;
    }
}
