/*
 * Connects RegisterFragment to its inflated layout: the constructor looks up the e-mail field and
 * the register button in source, stores the field on the fragment and routes button clicks to
 * onConnectWithFBClick, and unbind undoes both.
 */
package com.ralnotra.android.ui.user.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.TextInputLayoutArchSans;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewBtnRegisterFacebook;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks the id or holds
    // another view type.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayoutArchSans.class);
    view = Utils.findRequiredView(source, R.id.btnRegisterFacebook, "method 'onConnectWithFBClick'");
    viewBtnRegisterFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectWithFBClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilEmail = null;

    viewBtnRegisterFacebook.setOnClickListener(null);
    viewBtnRegisterFacebook = null;
  }
}
