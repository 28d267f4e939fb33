/*
 * Attaches the activity's three view fields to views found by ID in a root view, and detaches them
 * again. The constructor fills the fields. unbind clears them along with the stored target, so
 * unbind can succeed only once.
 */
package com.ralnotra.android.ui.happyBirthday.invitationCard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class InvitationCardActivity_ViewBinding implements Unbinder
{
    private InvitationCardActivity target;

    @UiThread
    public InvitationCardActivity_ViewBinding(InvitationCardActivity target, View source)
    {
        this.target = target;

        // Each lookup fails if the ID is missing or the view has another class. The quoted text
        // names the field in that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'textToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InvitationCardActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.toolbar = null;
        target.textToolbarTitle = null;
    }
}
