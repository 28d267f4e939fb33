/*
 * Wires the prices screen's btComenzar button to goToTutorial through a debouncing listener, and
 * removes that listener on unbind. The lookup throws an exception naming goToTutorial if the
 * layout has no view with that id. unbind throws IllegalStateException if it runs twice.
 */
package com.ralnotra.android.ui.mycombo.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboPricesFragment_ViewBinding implements Unbinder {
  private MyComboPricesFragment target;

  private View viewComenzar;

  @UiThread
  public MyComboPricesFragment_ViewBinding(final MyComboPricesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btComenzar, "method 'goToTutorial'");
    viewComenzar = view;
    // The debouncing listener drops a tap that comes before the previous one is handled, so the
    // tutorial is pushed once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToTutorial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboPricesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewComenzar.setOnClickListener(null);
    viewComenzar = null;
  }
}
