/*
 * Binds RegisterAddKidsFragment's three input fields to views under a given root and wires two
 * debounced click targets to its handlers. The birthday input is both a field and a click target
 * that calls onClickDate, while the confirm text is only a click target that calls
 * onClickRegister. Both clickable views are retained so that unbind can remove their listeners.
 * unbind then clears the fragment's fields and works only once.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterAddKidsFragment_ViewBinding implements Unbinder {
  private RegisterAddKidsFragment target;

  private View viewInputKidBirhtday;

  private View viewTextRegisterKidsYes;

  @UiThread
  public RegisterAddKidsFragment_ViewBinding(final RegisterAddKidsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, so the layout must contain
    // all four views.
    view = Utils.findRequiredView(source, R.id.inputKidBirhtday, "field 'inputKidBirhtday' and method 'onClickDate'");
    target.inputKidBirhtday = Utils.castView(view, R.id.inputKidBirhtday, "field 'inputKidBirhtday'", CustomEditText.class);
    viewInputKidBirhtday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDate();
      }
    });
    target.inputKidName = Utils.findRequiredViewAsType(source, R.id.inputKidName, "field 'inputKidName'", CustomEditText.class);
    target.radioGroupAvatar = Utils.findRequiredViewAsType(source, R.id.radioGroupAvatar, "field 'radioGroupAvatar'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.textRegisterKidsYes, "method 'onClickRegister'");
    viewTextRegisterKidsYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAddKidsFragment target = this.target;
    // A binding that is already cleared throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputKidBirhtday = null;
    target.inputKidName = null;
    target.radioGroupAvatar = null;

    viewInputKidBirhtday.setOnClickListener(null);
    viewInputKidBirhtday = null;
    viewTextRegisterKidsYes.setOnClickListener(null);
    viewTextRegisterKidsYes = null;
  }
}
