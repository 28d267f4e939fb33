/*
 * Connects MyDataFragment to its layout: each bound field gets the view with its id under the
 * given root, and taps and the email switch's checked changes are forwarded to the fragment's
 * handler methods. The constructor runs when the fragment calls ButterKnife.bind in onCreateView.
 * Every view that carries a listener is also kept in a field here so unbind can detach it later.
 * unbind clears the fragment's view fields and these listeners, and a second call throws.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomEditText;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what makes a repeated unbind throw.
   */
  private MyDataFragment target;

  /**
   * This and the following view fields exist only so unbind can remove their listeners.
   */
  private View viewBirthday;

  private View viewAcceptEmailSwitch;

  private View viewLegalText;

  private View viewRequestCode;

  private View viewValidateCode;

  private View viewInfoDateProfile;

  private View viewCloseSession;

  private View viewSave;

  private View viewAddKid;

  @UiThread
  public MyDataFragment_ViewBinding(final MyDataFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'etName'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'etEmail'", CustomEditText.class);
    // One lookup serves both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.tilBirthday, "field 'etBirthday' and method 'onClickBirthday'");
    target.etBirthday = Utils.castView(view, R.id.tilBirthday, "field 'etBirthday'", CustomEditText.class);
    viewBirthday = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // debounced, so a double tap calls onClickBirthday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.mydata_phone_edittext, "field 'etPhone'", CustomEditText.class);
    target.mEtCodeSMS = Utils.findRequiredViewAsType(source, R.id.mydata_code_edittext, "field 'mEtCodeSMS'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mydata_accept_email_switch, "field 'mSwitchMail' and method 'onAcceptEmailSwitch'");
    target.mSwitchMail = Utils.castView(view, R.id.mydata_accept_email_switch, "field 'mSwitchMail'", SwitchCompat.class);
    viewAcceptEmailSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAcceptEmailSwitch(p1);
      }
    });
    target.mAcceptEmailText = Utils.findRequiredViewAsType(source, R.id.mydata_accept_email_text, "field 'mAcceptEmailText'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_legal_text, "field 'mLegalText' and method 'onClickLegalTerms'");
    target.mLegalText = Utils.castView(view, R.id.mydata_legal_text, "field 'mLegalText'", BaseTextView.class);
    viewLegalText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLegalTerms();
      }
    });
    target.textMyChilds = Utils.findRequiredViewAsType(source, R.id.textMyChilds, "field 'textMyChilds'", BaseTextView.class);
    target.ceFavRestaurant = Utils.findRequiredViewAsType(source, R.id.ceFavRestaurant, "field 'ceFavRestaurant'", CustomExpandable.class);
    target.mContainerOtp = Utils.findRequiredViewAsType(source, R.id.containerOtp, "field 'mContainerOtp'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.mydata_code_request_text, "field 'mTvRequestCode' and method 'onClickSendSMS'");
    target.mTvRequestCode = Utils.castView(view, R.id.mydata_code_request_text, "field 'mTvRequestCode'", TextView.class);
    viewRequestCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendSMS();
      }
    });
    // A plain View needs no cast, so the untyped lookup is used.
    target.mDividerOtp = Utils.findRequiredView(source, R.id.dividerOtp, "field 'mDividerOtp'");
    view = Utils.findRequiredView(source, R.id.mydata_validate_code_button, "field 'btnValidateOtp' and method 'onClickValidate'");
    target.btnValidateOtp = Utils.castView(view, R.id.mydata_validate_code_button, "field 'btnValidateOtp'", TextView.class);
    viewValidateCode = view;
    // refreshViews reaches onClickValidate through this listener when it calls callOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInfoDateProfile, "field 'imageInfoDateProfile' and method 'onClickInfo'");
    target.imageInfoDateProfile = Utils.castView(view, R.id.imageInfoDateProfile, "field 'imageInfoDateProfile'", ImageView.class);
    viewInfoDateProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
    target.rvChildren = Utils.findRequiredViewAsType(source, R.id.rvChildren, "field 'rvChildren'", RecyclerView.class);
    // This button has no field; it is looked up only to attach the logout handler.
    view = Utils.findRequiredView(source, R.id.mydata_close_session_button, "method 'onClickLogout'");
    viewCloseSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mydata_save_button, "method 'onClickSaveData'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveData();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageAddKid, "method 'onClickAddKid'");
    viewAddKid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddKid();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases the destroyed view hierarchy.
    target.etName = null;
    target.etEmail = null;
    target.etBirthday = null;
    target.etPhone = null;
    target.mEtCodeSMS = null;
    target.mSwitchMail = null;
    target.mAcceptEmailText = null;
    target.mLegalText = null;
    target.textMyChilds = null;
    target.ceFavRestaurant = null;
    target.mContainerOtp = null;
    target.mTvRequestCode = null;
    target.mDividerOtp = null;
    target.btnValidateOtp = null;
    target.imageInfoDateProfile = null;
    target.layoutParent = null;
    target.rvChildren = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    ((CompoundButton) viewAcceptEmailSwitch).setOnCheckedChangeListener(null);
    viewAcceptEmailSwitch = null;
    viewLegalText.setOnClickListener(null);
    viewLegalText = null;
    viewRequestCode.setOnClickListener(null);
    viewRequestCode = null;
    viewValidateCode.setOnClickListener(null);
    viewValidateCode = null;
    viewInfoDateProfile.setOnClickListener(null);
    viewInfoDateProfile = null;
    viewCloseSession.setOnClickListener(null);
    viewCloseSession = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddKid.setOnClickListener(null);
    viewAddKid = null;
  }
}
