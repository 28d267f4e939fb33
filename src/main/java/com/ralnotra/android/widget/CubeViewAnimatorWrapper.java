/*
 * Turns a view like one face of a cube. An offset from 0 to 1 drives a Y-axis rotation and an X
 * translation, and animate() runs an ObjectAnimator on that offset. ObjectAnimator finds setOffset
 * and getOffset through the property name "offset", so both must stay public under those names.
 * The view becomes VISIBLE when a show starts and GONE when a hide ends. The constructor applies
 * offset 0 only for a left-hinged view; otherwise mOffset starts at 0 and the view is left
 * untouched.
 */
package com.ralnotra.android.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class CubeViewAnimatorWrapper {

    private View mView;

    private float mOffset;

    private boolean mFromLeft;

    private static final long ANIM_DURATION = 300;

    public CubeViewAnimatorWrapper(View view, boolean fromLeft) {
        enableHardwareLayer(view);
        this.mView = view;
        this.mFromLeft = fromLeft;
        if (mFromLeft) {
            setOffset(0.0f);
        }
    }

    /**
     * The animation starts from the current offset, so a call made part-way continues from where
     * the view is; it lasts 300 ms whatever the distance.
     */
    public void animate(final boolean show) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "offset", getOffset(),
                (show ? 1.0f : 0.0f));
        animator.setDuration(ANIM_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (show) {
                    mView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    mView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * The measured size is read on each call, so before the first layout pass the width and height
     * are 0, and the pivot and translation come out 0.
     */
    public void setOffset(float offset) {
        mOffset = offset;
        float width = mView.getMeasuredWidth();
        mView.setPivotX(mFromLeft ? width : 0);
        mView.setPivotY(mView.getMeasuredHeight() * 0.5f);
        // Left-hinged: offset 0 gives -90° and offset 1 gives 0°. Right-hinged: offset 0 gives 0°
        // and offset 1 gives 90°.
        float degrees = (mFromLeft ? -90 : 90) * (mFromLeft ? 1.0f - offset :offset);
        mView.setRotationY(degrees);
        // With width 400, a left-hinged view moves from -400 at offset 0 to 0 at offset 1, and a
        // right-hinged view moves from 0 to 400.
        float translationX = offset * width + (mFromLeft ? -width : 0);
        mView.setTranslationX(translationX);
    }

    public float getOffset() {
        return mOffset;
    }



    /**
     * Below API 11 the view is left as it is; a view that already has a hardware layer is not set
     * again.
     */
    @TargetApi(11)
    private void enableHardwareLayer(View v) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        if(View.LAYER_TYPE_HARDWARE != v.getLayerType())
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

}
