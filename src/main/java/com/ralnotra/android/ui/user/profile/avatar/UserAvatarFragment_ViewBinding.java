package com.ralnotra.android.ui.user.profile.avatar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.ArcProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects UserAvatarFragment's progress ring, circle image and action image from an inflated
 * layout. Both the ring and the circle get debouncing click listeners that call clickAvatarPhoto,
 * so a burst of taps on either one produces a single call. References to the two clickable views
 * are kept so that unbind can remove their listeners after nulling the fragment's fields. Lookups
 * fail with a message naming the field if a required view is missing or has the wrong type.
 */
public class UserAvatarFragment_ViewBinding implements Unbinder {
    private UserAvatarFragment target;

    private View arcProgressView;

    private View ivCircleView;

    @UiThread
    public UserAvatarFragment_ViewBinding(final UserAvatarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.arcProgress, "field 'arcProgress' and method 'clickAvatarPhoto'");
        target.arcProgress = Utils.castView(view, R.id.arcProgress, "field 'arcProgress'", ArcProgress.class);
        // The ring is kept so that unbind can detach its listener.
        arcProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatarPhoto();
            }
        });
        // The local variable is reused for the circle, which is why the ring was stored in its own
        // field first.
        view = Utils.findRequiredView(source, R.id.ivCircle, "field 'ivCircle' and method 'clickAvatarPhoto'");
        target.ivCircle = Utils.castView(view, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
        ivCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatarPhoto();
            }
        });
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAvatarFragment target = this.target;
        // A second unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.arcProgress = null;
        target.ivCircle = null;
        target.ivAction = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // call into this fragment.
        arcProgressView.setOnClickListener(null);
        arcProgressView = null;
        ivCircleView.setOnClickListener(null);
        ivCircleView = null;
    }
}
