/*
 * Connects RegisterOptionalActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that link in unbind. The constructor looks up each id under the source view
 * and assigns the result to the target's field. The two click targets are also kept here, so
 * unbind can remove their listeners.
 */
package com.ralnotra.android.ui.user.register.optional;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.user.widgets.kids.KidsLayout;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterOptionalActivity_ViewBinding implements Unbinder {
    private RegisterOptionalActivity target;

    private View toolbarRightOptionView;
    private View btnSaveView;

    /**
     * Each required lookup throws if the id is absent from source or the view is of the wrong
     * type. A layout missing any of these views therefore fails at binding time, not later with a
     * null field.
     */
    public RegisterOptionalActivity_ViewBinding(final RegisterOptionalActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
        // The skip view is both a field and a click target, so it is fetched once untyped, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_right_option, "field 'toolbarRightOption' and method 'onClickSkip'");
        target.toolbarRightOption = Utils.castView(view, R.id.toolbar_right_option, "field 'toolbarRightOption'", TextView.class);
        toolbarRightOptionView = view;
        // The debouncing listener drops a click that arrives right after another one, so a fast
        // double tap runs onClickSkip once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSkip();
            }
        });
        target.ceFavRestaurant = Utils.findRequiredViewAsType(source, R.id.ceFavRestaurant, "field 'ceFavRestaurant'", CustomExpandable.class);
        target.kidsLayout = Utils.findRequiredViewAsType(source, R.id.kidsLayout, "field 'kidsLayout'", KidsLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", BaseTextView.class);
        // The save button has only a click handler and no field, so it is kept only in
        // btnSaveView.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterOptionalActivity target = this.target;
        // A second unbind throws instead of clearing twice. target is nulled first, so the check
        // holds on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarRightOption = null;
        target.ceFavRestaurant = null;
        target.kidsLayout = null;
        target.progressBar = null;
        target.scrollView = null;
        target.textDescription = null;

        // Listeners are removed so the views no longer reach the activity through the click
        // handlers.
        toolbarRightOptionView.setOnClickListener(null);
        toolbarRightOptionView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
