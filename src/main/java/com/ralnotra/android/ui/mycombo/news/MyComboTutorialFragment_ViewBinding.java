/*
 * Wires the tutorial screen's btComenzar button to goToConfigMyCombo through a debouncing
 * listener, and removes it on unbind. Binding throws an exception naming the method if the layout
 * has no btComenzar view. unbind may run only once; a second call throws IllegalStateException.
 */
package com.ralnotra.android.ui.mycombo.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboTutorialFragment_ViewBinding implements Unbinder {
  private MyComboTutorialFragment target;

  private View viewComenzar;

  @UiThread
  public MyComboTutorialFragment_ViewBinding(final MyComboTutorialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btComenzar, "method 'goToConfigMyCombo'");
    viewComenzar = view;
    // The debouncing listener ignores a tap that comes before the previous one is handled, so the
    // configurator is pushed once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToConfigMyCombo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    viewComenzar.setOnClickListener(null);
    viewComenzar = null;
  }
}
