/*
 * Connects an AlertDeliveryUnloggedActivity to the views under a root. The constructor looks up
 * each annotated id, stores the cast views in the activity's fields, and attaches listeners that
 * forward clicks and switch changes to the matching handler methods. Views that have listeners are
 * also kept here, so unbind can detach those listeners and null every field. A binding can be
 * cleared only once.
 */
package com.ralnotra.android.ui.delivery.alertDeliveryUnlogged;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertDeliveryUnloggedActivity_ViewBinding implements Unbinder {
  private AlertDeliveryUnloggedActivity target;

  private View conditionsNoServiceView;

  private View termsConditionsView;

  private View privacityView;

  private View cookiesPolicyView;

  private View businessCommunicationsView;

  private View acceptView;

  /**
   * Each findRequiredView* call throws if the id is absent from source or the view is not of the
   * expected class, so a layout change that drops or retypes one of these ids fails at binding
   * time. The quoted description is used only in that error message.
   */
  public AlertDeliveryUnloggedActivity_ViewBinding(final AlertDeliveryUnloggedActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'tvTitle'", TextView.class);
    target.tvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsConditions, "field 'tvTermsConditions'", TextView.class);
    target.tvPrivacity = Utils.findRequiredViewAsType(source, R.id.tvPrivacity, "field 'tvPrivacity'", TextView.class);
    target.tvCookiesPolicy = Utils.findRequiredViewAsType(source, R.id.tvCookiesPolicy, "field 'tvCookiesPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConditionsNoService, "field 'tvConditionsNoService' and method 'onClickConditions'");
    target.tvConditionsNoService = Utils.castView(view, R.id.tvConditionsNoService, "field 'tvConditionsNoService'", TextView.class);
    conditionsNoServiceView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a quick double tap runs onClickConditions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onClickConditions();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swTermsConditions, "field 'swTermsConditions' and method 'onCheckChangedTermsConditions'");
    target.swTermsConditions = Utils.castView(view, R.id.swTermsConditions, "field 'swTermsConditions'", SwitchCompat.class);
    termsConditionsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangedTermsConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.swPrivacity, "field 'swPrivacity' and method 'onCheckChangedPrivacity'");
    target.swPrivacity = Utils.castView(view, R.id.swPrivacity, "field 'swPrivacity'", SwitchCompat.class);
    privacityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangedPrivacity();
      }
    });
    view = Utils.findRequiredView(source, R.id.swCookiesPolicy, "field 'swCookiesPolicy' and method 'onCheckChangedCookies'");
    target.swCookiesPolicy = Utils.castView(view, R.id.swCookiesPolicy, "field 'swCookiesPolicy'", SwitchCompat.class);
    cookiesPolicyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangedCookies();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBusinessCommunications, "field 'checkBusinessCommunications' and method 'onCheckChangedBusinessCommunications'");
    target.checkBusinessCommunications = Utils.castView(view, R.id.checkBusinessCommunications, "field 'checkBusinessCommunications'", SwitchCompat.class);
    businessCommunicationsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangedBusinessCommunications();
      }
    });
    // These two containers are bound with no listener; the activity only toggles their visibility
    // and reads it back.
    target.viewBusinessCommunications = Utils.findRequiredView(source, R.id.viewBusinessCommunications, "field 'viewBusinessCommunications'");
    target.viewTermsAndConditions = Utils.findRequiredView(source, R.id.viewTermsAndConditions, "field 'viewTermsAndConditions'");
    // btnAccept gets no field in the activity, only a listener, so its view is remembered only in
    // acceptView.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClickAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
  }

  @Override
  public void unbind() {
    AlertDeliveryUnloggedActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvTermsConditions = null;
    target.tvPrivacity = null;
    target.tvCookiesPolicy = null;
    target.tvConditionsNoService = null;
    target.etEmail = null;
    target.swTermsConditions = null;
    target.swPrivacity = null;
    target.swCookiesPolicy = null;
    target.checkBusinessCommunications = null;
    target.viewBusinessCommunications = null;
    target.viewTermsAndConditions = null;

    // Removing the listeners stops the views from holding handlers that capture the activity.
    conditionsNoServiceView.setOnClickListener(null);
    conditionsNoServiceView = null;
    ((CompoundButton) termsConditionsView).setOnCheckedChangeListener(null);
    termsConditionsView = null;
    ((CompoundButton) privacityView).setOnCheckedChangeListener(null);
    privacityView = null;
    ((CompoundButton) cookiesPolicyView).setOnCheckedChangeListener(null);
    cookiesPolicyView = null;
    ((CompoundButton) businessCommunicationsView).setOnCheckedChangeListener(null);
    businessCommunicationsView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
