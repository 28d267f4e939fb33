/*
 * Binds the activity's five view fields to their ids under the given root, and each lookup throws
 * if the view is missing or has the wrong type. No click listeners are set. unbind nulls the
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.ralnotra.android.ui.user.profile;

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

/**
 * Profile activity view binding class
 */

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs, and it serves as the marker that tells whether the bindings are
     * still in place.
     */
    private ProfileActivity target;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        target.mToolbarUserData = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarUserData'", Toolbar.class);

        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvUserName'", TextView.class);

        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);

        target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", CoordinatorLayout.class);

        target.avatar = Utils.findRequiredViewAsType(source, R.id.userAvatarFrame, "field 'avatar'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that a repeated unbind fails at the check above instead of
        // running twice.
        this.target = null;

        target.mToolbarUserData = null;
        target.mTvUserName = null;
        target.mAppBar = null;
        target.clParent = null;

        target.avatar = null;
    }
}
