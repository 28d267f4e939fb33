/*
 * Routes clicks on two views of RegisterWelcomeKidsFragment, the skip button and the confirm text,
 * to the fragment's single onClick handler, which tells them apart by view id. The fragment has no
 * bound fields, so the constructor only attaches debounced listeners and keeps both views. unbind
 * detaches those listeners and works only once.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterWelcomeKidsFragment_ViewBinding implements Unbinder {
  private RegisterWelcomeKidsFragment target;

  private View viewBtnSkip;

  private View viewTextRegisterKidsYes;

  @UiThread
  public RegisterWelcomeKidsFragment_ViewBinding(final RegisterWelcomeKidsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw during construction.
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onClick'");
    viewBtnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRegisterKidsYes, "method 'onClick'");
    viewTextRegisterKidsYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterWelcomeKidsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewTextRegisterKidsYes.setOnClickListener(null);
    viewTextRegisterKidsYes = null;
  }
}
