/*
 * Connects the dialog's annotated fields and click methods to views in its inflated layout;
 * ButterKnife.bind(this, view) in CustomDialog reaches this class by its name. The constructor
 * looks up each required view by id, stores it into the target, and routes both button clicks to
 * the target's handler methods. unbind() reverses this and may be called only once.
 */
package com.ralnotra.android.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View viewPositive;

  private View viewNegative;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the field, when an id is missing or
   * has the wrong view type, so every id here must exist in the layout with a matching type.
   */
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.edtBeforeDescription = Utils.findRequiredViewAsType(source, R.id.edt_before_description, "field 'edtBeforeDescription'", CustomTextInputLayout.class);
    target.edtAfterDescription = Utils.findRequiredViewAsType(source, R.id.edt_after_description, "field 'edtAfterDescription'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onClickPositive'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    viewPositive = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled,
    // which keeps a double tap from running onClickPositive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClickNegative'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNegative();
      }
    });
  }

  /**
   * Nulling the target first makes a second call fail with IllegalStateException; the button views
   * keep their own references so their click listeners can be cleared here.
   */
  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
    target.edtBeforeDescription = null;
    target.edtAfterDescription = null;
    target.btnPositive = null;
    target.btnNegative = null;

    viewPositive.setOnClickListener(null);
    viewPositive = null;
    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
