/*
 * Assigns the activity's toolbar and title views from the source layout and clears them on unbind.
 * Unbind drops its own reference to the activity first, so calling it twice throws instead of
 * clearing again.
 */
package com.ralnotra.android.ui.scan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class ScanRootActivity_ViewBinding implements Unbinder {
    private ScanRootActivity target;


    @UiThread
    public ScanRootActivity_ViewBinding(ScanRootActivity target, View source) {
        this.target = target;

        // Both lookups fail with an error naming the field if the id is missing or the view has
        // another class.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ScanRootActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbarTitle = null;
        target.toolbar = null;

    }
}
