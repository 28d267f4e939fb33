/*
 * Binds LoginActivity's views and click handlers under the ButterKnife Unbinder contract. The
 * constructor looks up each required view and stores the four field views on the activity. It also
 * gives each of the six clickable views a DebouncingOnClickListener that calls the matching
 * activity method. The clickable views are kept in private fields so unbind can detach their
 * listeners. unbind clears the activity's fields, removes every listener and drops the view
 * references; a second call throws.
 */
package com.ralnotra.android.ui.user.login;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these six views is held only so that unbind can remove its click listener.
   */
  private View forgotPasswordView;

  private View cookiesView;

  private View loginButton;

  private View facebookButton;

  private View registerButton;

  private View closeButton;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", CustomTextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", CustomTextInputLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'onClickForgotPassword'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", BaseTextView.class);
    forgotPasswordView = view;
    // The debouncing wrapper keeps fast repeated taps from calling the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCookiesConfiguration, "field 'btnCookiesConfiguration' and method 'onClickCookiesCofiguration'");
    target.btnCookiesConfiguration = Utils.castView(view, R.id.btnCookiesConfiguration, "field 'btnCookiesConfiguration'", BaseTextView.class);
    cookiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCookiesCofiguration();
      }
    });
    // Views bound only for clicks get no activity field; the error text names just the method.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginFacebook, "method 'onConnectWithFBClick'");
    facebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectWithFBClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClickRegister'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilEmail = null;
    target.tilPassword = null;
    target.btnForgotPassword = null;
    target.btnCookiesConfiguration = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    cookiesView.setOnClickListener(null);
    cookiesView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
