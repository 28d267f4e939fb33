/*
 * Connects HomeAvatarFragment's two image views from an inflated layout and sends taps on the
 * circle to clickAvatarPhoto. unbind undoes every assignment and listener set here. If a required
 * view is missing or has the wrong type, the Utils lookups fail with a message that names the
 * field.
 */
package com.ralnotra.android.ui.user.profile.avatar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeAvatarFragment_ViewBinding implements Unbinder {
    private HomeAvatarFragment target;

    private View ivCircleView;

    @UiThread
    public HomeAvatarFragment_ViewBinding(final HomeAvatarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivCircle, "field 'ivCircle' and method 'clickAvatarPhoto'");
        target.ivCircle = Utils.castView(view, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
        // The circle view is kept so that unbind can remove the click listener from it later.
        ivCircleView = view;
        // The debouncing listener collapses a burst of rapid taps into a single clickAvatarPhoto
        // call, so one tap does not launch two activities.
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
        HomeAvatarFragment target = this.target;
        // unbind works only once; calling it a second time throws, because the target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCircle = null;
        target.ivAction = null;

        ivCircleView.setOnClickListener(null);
        ivCircleView = null;
    }
}
