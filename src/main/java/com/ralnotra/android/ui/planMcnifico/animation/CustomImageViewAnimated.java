/*
 * Image view that pops in and then shrinks away. setupAnimations sets its scale to zero and builds
 * two animator sets. The first grows scaleX and scaleY to 1 over 200 ms. The second shrinks both
 * back to 0 over 200 ms after an 800 ms delay, then hides the view. startAnimations starts both
 * sets together, so the shrink begins about 800 ms after start, 600 ms after the grow ends.
 * stopAnimations ends them, which jumps each set to its final values.
 */
package com.ralnotra.android.ui.planMcnifico.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomImageViewAnimated extends AppCompatImageView  {

    /**
     * Filled only by setupAnimations; each call adds two more sets, so calling it twice plays both
     * pairs.
     */
    private List<AnimatorSet> animators = new ArrayList<>();


    public CustomImageViewAnimated(Context context) {
        super(context);
        setupAnimations();
    }

    /**
     * Unlike the single-argument constructor, this one does not call setupAnimations, so animators
     * stays empty until a caller does.
     */
    public CustomImageViewAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageViewAnimated(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setupAnimations() {
        setScaleX(0);
        setScaleY(0);

        ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(this, "scaleX", 1);
        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(this, "scaleY", 1);
        scaleDown1.setDuration(200);
        scaleDown2.setDuration(200);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDown1).with(scaleDown2);

        ObjectAnimator scaleOut1 = ObjectAnimator.ofFloat(this, "scaleX", 0);
        ObjectAnimator scaleOut2 = ObjectAnimator.ofFloat(this, "scaleY", 0);
        scaleOut1.setDuration(200);
        scaleOut2.setDuration(200);
        AnimatorSet scaleOut = new AnimatorSet();
        scaleOut.play(scaleOut1).with(scaleOut2);
        scaleOut.setStartDelay(800);


        scaleOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also runs when stopAnimations ends the set early, so the view is gone afterwards
                // in either case.
                setVisibility(View.GONE);
            }
        });


        animators.add(scaleDown);
        animators.add(scaleOut);
    }

    public void startAnimations() {

        for(AnimatorSet animator : animators) {
            animator.start();
        }

    }

    public void stopAnimations() {

        for(AnimatorSet animator : animators) {
            animator.end();
        }
    }


}
