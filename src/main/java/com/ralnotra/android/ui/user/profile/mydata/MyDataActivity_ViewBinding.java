/*
 * Connects MyDataActivity's five view fields to views in the layout by id when constructed, and
 * sets them back to null in unbind. Each lookup is required, so a missing or mistyped view fails
 * at bind time rather than later. unbind may run only once per binding.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyDataActivity_ViewBinding implements Unbinder {
    private MyDataActivity activity;

    @UiThread
    public MyDataActivity_ViewBinding(MyDataActivity activity, View view) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.appBar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        activity.clParent = Utils.findRequiredViewAsType(view, R.id.clParent, "field 'clParent'", CoordinatorLayout.class);
        activity.avatar = Utils.findRequiredViewAsType(view, R.id.userAvatarFrame, "field 'avatar'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyDataActivity myDataActivity = this.activity;
        if (myDataActivity == null) {
            // A second unbind throws, because the activity reference has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference first is what lets a repeated call be detected by the null check
        // above.
        this.activity = null;

        myDataActivity.toolbar = null;
        myDataActivity.tvTitle = null;
        myDataActivity.appBar = null;
        myDataActivity.clParent = null;
        myDataActivity.avatar = null;
    }
}
