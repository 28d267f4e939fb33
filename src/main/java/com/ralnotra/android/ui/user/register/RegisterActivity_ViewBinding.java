/*
 * Wires RegisterActivity to its layout. The constructor looks up each view by id in source, casts
 * it to the expected type and stores it in the activity's fields. It also attaches debounced click
 * listeners to the two checkboxes and two buttons, and those listeners call the activity's
 * handlers. The four clickable views are also kept here, so unbind can detach their listeners
 * after clearing the activity's fields. An instance is single-use: unbind clears the target, and a
 * second call throws.
 */
package com.ralnotra.android.ui.user.register;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held here because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View viewCheckAcceptTerms;

  private View viewBtnRegister;

  private View viewBtnRegisterFacebook;

  private View viewCheckAcceptPrivacy;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
    target.textAcceptEmail = Utils.findRequiredViewAsType(source, R.id.mydata_accept_email_text, "field 'textAcceptEmail'", BaseTextView.class);
    target.switchAcceptEmail = Utils.findRequiredViewAsType(source, R.id.mydata_accept_email_switch, "field 'switchAcceptEmail'", SwitchCompat.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", CustomTextInputLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", CustomTextInputLayout.class);
    target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.tilBirthday, "field 'tilBirthday'", CustomTextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", CustomTextInputLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.tilPhone, "field 'tilPhone'", CustomTextInputLayout.class);
    // Lookup and cast are split because this view needs both a field and a listener, and the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.checkAcceptTerms, "field 'checkAcceptTerms' and method 'onAcceptCheckState'");
    target.checkAcceptTerms = Utils.castView(view, R.id.checkAcceptTerms, "field 'checkAcceptTerms'", AppCompatCheckBox.class);
    viewCheckAcceptTerms = view;
    // A debounced listener ignores a second rapid tap, so a quick double tap does not toggle the
    // check twice through the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptCheckState();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAcceptPrivacy, "field 'checkAcceptPrivacy' and method 'onAcceptCheckState'");
    target.checkAcceptPrivacy = Utils.castView(view, R.id.checkAcceptPrivacy, "field 'checkAcceptPrivacy'", AppCompatCheckBox.class);
    viewCheckAcceptPrivacy = view;
    // Shares onAcceptCheckState with the terms checkbox, so either box re-evaluates the register
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptCheckState();
      }
    });
    target.textAcceptTerms = Utils.findRequiredViewAsType(source, R.id.textAcceptTerms, "field 'textAcceptTerms'", BaseTextView.class);
    target.textAcceptPrivacy = Utils.findRequiredViewAsType(source, R.id.textAcceptPrivacy, "field 'textAcceptPrivacy'", BaseTextView.class);
    target.textCookies = Utils.findRequiredViewAsType(source, R.id.textCookies, "field 'textCookies'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    viewBtnRegister = view;
    // Debouncing here keeps a double tap from sending two registration requests through
    // onClickRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegisterFacebook, "field 'btnRegisterFacebook' and method 'onConnectWithFBClick'");
    target.btnRegisterFacebook = Utils.castView(view, R.id.btnRegisterFacebook, "field 'btnRegisterFacebook'", AppCompatButton.class);
    viewBtnRegisterFacebook = view;
    // Starts the Facebook login through onConnectWithFBClick, and a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectWithFBClick();
      }
    });
    target.textFacebook = Utils.findRequiredViewAsType(source, R.id.textFacebook, "field 'textFacebook'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice is an error, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails even if later steps did not finish.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.textAcceptEmail = null;
    target.switchAcceptEmail = null;
    target.tilEmail = null;
    target.tilName = null;
    target.tilBirthday = null;
    target.tilPassword = null;
    target.tilPhone = null;
    target.checkAcceptTerms = null;
    target.checkAcceptPrivacy = null;
    target.textAcceptTerms = null;
    target.textAcceptPrivacy = null;
    target.textCookies = null;
    target.btnRegister = null;
    target.btnRegisterFacebook = null;
    target.textFacebook = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewCheckAcceptTerms.setOnClickListener(null);
    viewCheckAcceptTerms = null;
    viewCheckAcceptPrivacy.setOnClickListener(null);
    viewCheckAcceptPrivacy = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnRegisterFacebook.setOnClickListener(null);
    viewBtnRegisterFacebook = null;
  }
}
