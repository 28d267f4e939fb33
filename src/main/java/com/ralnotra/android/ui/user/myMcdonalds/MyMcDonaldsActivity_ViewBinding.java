/*
 * Connects the activity's annotated fields and click handlers to views found under a given root
 * view. Each id is looked up as a required view, the two fields are assigned, and debouncing click
 * listeners call the matching activity method for benefits, register, login and close. unbind
 * undoes this by clearing the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.user.myMcdonalds;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * MyMcdonalds activity view binding class
 */

public class MyMcDonaldsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and it also serves as the flag that tells
     * whether unbind has already run.
     */
    private MyMcDonaldsActivity target;

    private View benefitView;
    private View registerButton;
    private View loginButton;
    private View closeButton;


    @UiThread
    public MyMcDonaldsActivity_ViewBinding(final MyMcDonaldsActivity target, View source) {
        this.target = target;

        View view;

        // tvBenefit is both the customTextView field and the benefits click target, so one lookup
        // feeds both; a missing id throws, with this description in the message.
        view = Utils.findRequiredView(source, R.id.tvBenefit, "field 'customTextView' and method 'onClickBenefits'");
        target.customTextView = Utils.castView(view, R.id.tvBenefit, "field 'customTextView'", BaseTextView.class);
        benefitView = view;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap does not
        // start the next screen twice.
        benefitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBenefits();
            }
        });


        // Field binding only, with no listener, so unbind just nulls the field.
        target.textLegalInformation = Utils.findRequiredViewAsType(source, R.id.textLegalInformation, "field 'textLegalInformation'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'clickRegister'");
        registerButton = view;
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickRegister();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickLogin'");
        loginButton = view;
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
        closeButton = view;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMcDonaldsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that any later unbind call hits the exception above.
        this.target = null;

        target.customTextView = null;
        target.textLegalInformation = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // callbacks that point at the activity.
        benefitView.setOnClickListener(null);
        benefitView = null;
        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
