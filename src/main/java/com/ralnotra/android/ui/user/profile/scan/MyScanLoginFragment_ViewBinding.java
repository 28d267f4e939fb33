/*
 * Attaches MyScanLoginFragment's two click handlers to the btnRegister and btnLogin views under
 * the given root. Those views are kept only so unbind can remove the listeners. A missing id fails
 * at construction, and unbind clears the target first, so a second call throws.
 */
package com.ralnotra.android.ui.user.profile.scan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyScanLoginFragment_ViewBinding implements Unbinder {
  private MyScanLoginFragment target;

  private View viewRegister;

  private View viewLogin;

  @UiThread
  public MyScanLoginFragment_ViewBinding(final MyScanLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClickResgister'");
    viewRegister = view;
    // Repeat taps are dropped until the listener re-enables on the main thread, so one quick
    // double tap logs one event and calls the host once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResgister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the fragment reference captured by its anonymous class
    // before the view reference is dropped.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
