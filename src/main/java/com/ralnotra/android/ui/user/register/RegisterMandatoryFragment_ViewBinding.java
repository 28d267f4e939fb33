/*
 * Connects RegisterMandatoryFragment to its inflated layout. The constructor looks up ten views in
 * source, stores each in the fragment's fields and attaches handlers: the three consent switches
 * report check changes to onChangeSw, the birthday field calls onClickBirthday and the info icon
 * calls onClickInfoDate. The five views with handlers are also kept here so unbind can remove
 * their listeners after clearing the fragment's fields.
 */
package com.ralnotra.android.ui.user.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.TextInputLayoutArchSans;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterMandatoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegisterMandatoryFragment target;

  private View viewSwTermsConditions;

  private View viewSwPrivacity;

  private View viewSwCookiesPolicy;

  private View viewTilBirthday;

  private View viewImageInfoDate;

  @UiThread
  public RegisterMandatoryFragment_ViewBinding(final RegisterMandatoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the layout lacks the id or the
    // view is of another type.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayoutArchSans.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayoutArchSans.class);
    target.tvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsConditions, "field 'tvTermsConditions'", BaseTextView.class);
    target.tvPrivacity = Utils.findRequiredViewAsType(source, R.id.tvPrivacity, "field 'tvPrivacity'", BaseTextView.class);
    target.tvCookiesPolicy = Utils.findRequiredViewAsType(source, R.id.tvCookiesPolicy, "field 'tvCookiesPolicy'", BaseTextView.class);
    // For views with both a field and a handler, the raw view is found first, then cast to the
    // field type and saved here for unbind.
    view = Utils.findRequiredView(source, R.id.swTermsConditions, "field 'swTermsConditions' and method 'onChangeSw'");
    target.swTermsConditions = Utils.castView(view, R.id.swTermsConditions, "field 'swTermsConditions'", Switch.class);
    // Each switch gets one OnCheckedChangeListener that forwards the button and its new state to
    // onChangeSw; it fires on every check change, including one made by setChecked in code, and is
    // not debounced.
    viewSwTermsConditions = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeSw(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swPrivacity, "field 'swPrivacity' and method 'onChangeSw'");
    target.swPrivacity = Utils.castView(view, R.id.swPrivacity, "field 'swPrivacity'", Switch.class);
    viewSwPrivacity = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeSw(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swCookiesPolicy, "field 'swCookiesPolicy' and method 'onChangeSw'");
    target.swCookiesPolicy = Utils.castView(view, R.id.swCookiesPolicy, "field 'swCookiesPolicy'", Switch.class);
    viewSwCookiesPolicy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChangeSw(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tilBirthday, "field 'tilBirthday' and method 'onClickBirthday'");
    target.tilBirthday = Utils.castView(view, R.id.tilBirthday, "field 'tilBirthday'", TextInputLayoutArchSans.class);
    viewTilBirthday = view;
    // Clicks on the birthday field and the info icon go through ButterKnife's debouncing listener,
    // which drops a click that follows too quickly after one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageInfoDate, "field 'imageInfoDate' and method 'onClickInfoDate'");
    target.imageInfoDate = Utils.castView(view, R.id.imageInfoDate, "field 'imageInfoDate'", ImageView.class);
    viewImageInfoDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickInfoDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterMandatoryFragment target = this.target;
    // target is read into a local and cleared before the fields are reset, so a repeat call throws
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the fragment first; then each saved view loses its listener, switches
    // via a cast back to CompoundButton, and the saved reference is dropped.
    target.tilName = null;
    target.tilPassword = null;
    target.tvTermsConditions = null;
    target.tvPrivacity = null;
    target.tvCookiesPolicy = null;
    target.swTermsConditions = null;
    target.swPrivacity = null;
    target.swCookiesPolicy = null;
    target.tilBirthday = null;
    target.imageInfoDate = null;

    ((CompoundButton) viewSwTermsConditions).setOnCheckedChangeListener(null);
    viewSwTermsConditions = null;
    ((CompoundButton) viewSwPrivacity).setOnCheckedChangeListener(null);
    viewSwPrivacity = null;
    ((CompoundButton) viewSwCookiesPolicy).setOnCheckedChangeListener(null);
    viewSwCookiesPolicy = null;
    viewTilBirthday.setOnClickListener(null);
    viewTilBirthday = null;
    viewImageInfoDate.setOnClickListener(null);
    viewImageInfoDate = null;
  }
}
