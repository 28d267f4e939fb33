/*
 * Connects the fragment's view fields and share button to views in a root view, and undoes that on
 * unbind. The constructor looks up each required view by ID and stores it on the fragment. It
 * routes clicks on the share button to onClickShare through a debouncing listener. unbind nulls
 * the fragment fields, removes the click listener and drops its own references, so it can succeed
 * only once per instance.
 */
package com.ralnotra.android.ui.happyBirthday.invitationCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationCardFragment_ViewBinding implements Unbinder
{
    private InvitationCardFragment target;

    /**
     * Kept only so that unbind can remove the listener from this same view.
     */
    private View shareButton;

    @UiThread
    public InvitationCardFragment_ViewBinding(final InvitationCardFragment target,
                                              View source)
    {
        this.target = target;

        // Each lookup throws if the ID is absent or the view is not the expected class. The quoted
        // text names the field or method in that error.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle,
                "field 'textTitle'", TextView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.textSubTitle,
                "field 'textSubTitle'", TextView.class);
        target.footerDetail = Utils.findRequiredViewAsType(source, R.id.footerDetail,
                "field 'footerDetail'", ConstraintLayout.class);
        target.footerSelection = Utils.findRequiredViewAsType(source, R.id.footerSelection,
                "field 'footerSelection'", ConstraintLayout.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar,
                "field 'imageAvatar'", ImageView.class);
        target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground,
                "field 'imageBackground'", ImageView.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo,
                "field 'imageLogo'", ImageView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack,
                "field 'imageBack'", ImageView.class);
        target.imageFront = Utils.findRequiredViewAsType(source, R.id.imageFront,
                "field 'imageFront'", ImageView.class);
        // These two are typed as plain View, so no class check is made for them.
        target.viewDetail = Utils.findRequiredView(source, R.id.viewDetail,
                "field 'viewDetail'");
        target.viewCard = Utils.findRequiredView(source, R.id.viewCard,
                "field 'viewCard'");

        // The share button has no fragment field. It is looked up only to attach the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.buttonShare,
                "method 'onClickShare'");
        shareButton = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap starts only one
        // share.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // target is final so the anonymous listener can call the fragment directly.
                target.onClickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InvitationCardFragment target = this.target;
        if (target == null)
        {
            // Reached on a second call, since the first one set this.target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.textTitle = null;
        target.textSubTitle = null;
        target.footerDetail = null;
        target.footerSelection = null;
        target.imageAvatar = null;
        target.imageBackground = null;
        target.imageLogo = null;
        target.imageBack = null;
        target.imageFront = null;
        target.viewDetail = null;
        target.viewCard = null;

        // Removing the listener stops the button from keeping a reference back to the fragment
        // after unbind.
        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
