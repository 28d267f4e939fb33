/*
 * Fills the activity's toolbar, tvTitle and appBar fields from the source view, and clears them
 * again in unbind.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyTicketsActivity_ViewBinding implements Unbinder {

    private MyTicketsActivity target;

    @UiThread
    public MyTicketsActivity_ViewBinding(MyTicketsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the view is missing or of another type,
        // so the layout must supply all three.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketsActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the activity's view fields are null, so setupToolbar must not be called
        // again.
        target.toolbar = null;
        target.tvTitle = null;
        target.appBar = null;
    }
}
