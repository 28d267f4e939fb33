/*
 * Assigns the activity's toolbar and title text view from the source layout. unbind nulls both
 * fields after clearing its own target reference.
 */
package com.ralnotra.android.ui.user.benefit;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class BenefitActivity_ViewBinding implements Unbinder {
    private BenefitActivity target;

    @UiThread
    public BenefitActivity_ViewBinding(BenefitActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field when the id is absent or the view is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BenefitActivity target = this.target;
        // Guards against a second unbind: once target is null, any further call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
    }
}
