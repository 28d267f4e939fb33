/*
 * Finds the offer detail screen's toolbar and title view in the root view and assigns them to the
 * activity's fields. unbind clears both fields and can succeed only once.
 */
package com.ralnotra.android.ui.offers.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

/**
 * View binding for offers detail screen.
 *
 */
public class OfferDetailActivity_ViewBinding implements Unbinder {
    private OfferDetailActivity target;

    /**
     * View binding constructor.
     *
     * @param target   Offer detail activity.
     * @param source   Source view.
     */
    public OfferDetailActivity_ViewBinding(final OfferDetailActivity target, final View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Unbind view.
     */
    @Override
    public void unbind() {
        final OfferDetailActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbarTitle = null;
            target.toolbar = null;
        }
    }
}
