/*
 * Looks up in a root view each view that FamilyActivity binds by id, assigns it to the activity's
 * fields and wires the retry button to onClickRetry. unbind reverses this by clearing those fields
 * and the button listener, and a second unbind call throws. A missing view or one of the wrong
 * type makes the constructor throw, with a message naming the field or method concerned.
 */
package com.ralnotra.android.ui.forYou.mcfamily;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FamilyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private FamilyActivity target;
    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View retryView;

    public FamilyActivity_ViewBinding(FamilyActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title_text, "field 'textToolbarTitle'", TextView.class);
        target.viewLoading = Utils.findRequiredViewAsType(view, R.id.viewLoading, "field 'viewLoading'", CircularProgressView.class);
        target.rvCategories = Utils.findRequiredViewAsType(view, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
        // Bound as a plain View, so no type check is made.
        target.layoutNoConnection = Utils.findRequiredView(view, R.id.layoutNoConnection, "field 'layoutNoConnection'");
        target.textConnectionProblem = Utils.findRequiredViewAsType(view, R.id.textConnectionProblem, "field 'textConnectionProblem'", BaseTextView.class);
        // The root variable is reused for the retry button because every field lookup is already
        // done.
        view = Utils.findRequiredView(view, R.id.btnRetry, "method 'onClickRetry'");
        this.retryView = view;
        // The debouncing listener ignores a click that follows another too closely, so one quick
        // double tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRetry();
            }
        });
    }

    @Override
    public void unbind() {
        FamilyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding is marked spent even though the target's fields
        // are nulled next.
        this.target = null;

        target.toolbar = null;
        target.textToolbarTitle = null;
        target.viewLoading = null;
        target.rvCategories = null;
        target.layoutNoConnection = null;
        target.textConnectionProblem = null;

        // Removing the listener stops the retry button from calling into the activity after
        // unbinding.
        this.retryView.setOnClickListener(null);
        this.retryView = null;
    }
}
