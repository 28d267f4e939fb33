package com.ralnotra.android.ui.happyBirthday.invitationCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import unnamed.wu;
import unnamed.wv;

/**
 * Binds eleven fragment views and routes clicks on buttonShare to onClickShare.
 */
public class InvitationCardFragment_ViewBinding implements Unbinder
{
    private InvitationCardFragment target;

    private View shareButton;

    @UiThread
    public InvitationCardFragment_ViewBinding(final InvitationCardFragment target,
                                              View source)
    {
        this.target = target;

        target.textTitle = wv.b(source, R.id.textTitle,
                "field 'textTitle'", TextView.class);
        target.textSubTitle = wv.b(source, R.id.textSubTitle,
                "field 'textSubTitle'", TextView.class);
        target.footerDetail = wv.b(source, R.id.footerDetail,
                "field 'footerDetail'", ConstraintLayout.class);
        target.footerSelection = wv.b(source, R.id.footerSelection,
                "field 'footerSelection'", ConstraintLayout.class);
        target.imageAvatar = wv.b(source, R.id.imageAvatar,
                "field 'imageAvatar'", ImageView.class);
        target.imageBackground = wv.b(source, R.id.imageBackground,
                "field 'imageBackground'", ImageView.class);
        target.imageLogo = wv.b(source, R.id.imageLogo,
                "field 'imageLogo'", ImageView.class);
        target.imageBack = wv.b(source, R.id.imageBack,
                "field 'imageBack'", ImageView.class);
        target.imageFront = wv.b(source, R.id.imageFront,
                "field 'imageFront'", ImageView.class);
        // viewDetail and viewCard are bound as plain View, with no type check on the result.
        target.viewDetail = wv.a(source, R.id.viewDetail,
                "field 'viewDetail'");
        target.viewCard = wv.a(source, R.id.viewCard,
                "field 'viewCard'");

        View view = wv.a(source, R.id.buttonShare,
                "method 'onClickShare'");
        // The button is kept so that unbind can remove its listener later.
        shareButton = view;
        view.setOnClickListener(new wu()
        {
            @Override
            public void a(View clickedView)
            {
                // The listener calls the captured fragment directly, so it must not outlive the
                // binding.
                target.onClickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InvitationCardFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so any repeat call fails the null check above.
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

        // Removing the listener drops the button's reference to the fragment, which the listener
        // holds.
        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
