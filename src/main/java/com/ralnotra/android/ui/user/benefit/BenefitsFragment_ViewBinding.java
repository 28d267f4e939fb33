/*
 * Binds the fragment's two text fields to views in its inflated layout, and nulls them again on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.ralnotra.android.ui.user.benefit;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.TextViewArchSans;

import butterknife.internal.Utils;

public class BenefitsFragment_ViewBinding implements Unbinder {
    private BenefitsFragment target;

    @UiThread
    public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
        this.target = target;

        // Requires both ids in the layout as TextViewArchSans views, and fails with the field name
        // otherwise.
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextViewArchSans.class);
        target.tvBenefitLevel = Utils.findRequiredViewAsType(source, R.id.tvBenefitLevel, "field 'tvBenefitLevel'", TextViewArchSans.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BenefitsFragment target = this.target;
        // Throws on a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignUp = null;
        target.tvBenefitLevel = null;
    }
}
