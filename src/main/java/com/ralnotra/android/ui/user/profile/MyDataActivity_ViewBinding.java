/*
 * Wires MyDataActivity's annotated fields and its two listeners to views under a root view, and
 * undoes this in unbind. The constructor looks up each id with required lookups that fail on a
 * missing or mistyped view. It keeps the switch and save button so their listeners can be removed
 * later. unbind may run only once per instance.
 */
package com.ralnotra.android.ui.user.profile;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.user.widgets.kids.KidsLayout;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private MyDataActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View saveButtonView;

  private View mailSwitchView;

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'etName'", CustomTextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'etEmail'", CustomTextInputLayout.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.tilBirthday, "field 'etBirthday'", CustomTextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tilPhone, "field 'etPhone'", CustomTextInputLayout.class);
    // Looked up once as a plain View so the same reference serves the cast field, the listener and
    // its later removal.
    view = Utils.findRequiredView(source, R.id.mydata_accept_email_switch, "field 'mSwitchMail' and method 'onAcceptEmailSwitch'");
    target.mSwitchMail = Utils.castView(view, R.id.mydata_accept_email_switch, "field 'mSwitchMail'", SwitchCompat.class);
    mailSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAcceptEmailSwitch(isChecked);
      }
    });
    target.mAcceptEmailText = Utils.findRequiredViewAsType(source, R.id.mydata_accept_email_text, "field 'mAcceptEmailText'", BaseTextView.class);
    target.mLegalText = Utils.findRequiredViewAsType(source, R.id.mydata_legal_text, "field 'mLegalText'", BaseTextView.class);
    target.ceFavRestaurant = Utils.findRequiredViewAsType(source, R.id.ceFavRestaurant, "field 'ceFavRestaurant'", CustomExpandable.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.kidsLayout = Utils.findRequiredViewAsType(source, R.id.kidsLayout, "field 'kidsLayout'", KidsLayout.class);
    target.textToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right_option, "field 'textToolbarRight'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.container_my_profile, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.mydata_save_button, "method 'onClickSaveData'");
    saveButtonView = view;
    // The debouncing listener ignores taps that arrive too soon after an earlier one, so a burst
    // of taps starts at most one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveData();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the target's views are nulled.
    MyDataActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etEmail = null;
    target.etBirthday = null;
    target.etPhone = null;
    target.mSwitchMail = null;
    target.mAcceptEmailText = null;
    target.mLegalText = null;
    target.ceFavRestaurant = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.kidsLayout = null;
    target.textToolbarRight = null;
    target.scrollView = null;

    ((CompoundButton) mailSwitchView).setOnCheckedChangeListener(null);
    mailSwitchView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
