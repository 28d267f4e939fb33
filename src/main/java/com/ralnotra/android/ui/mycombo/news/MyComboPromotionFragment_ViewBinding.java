/*
 * Connects the promotion fragment's btMyCombo button to its goToConfigMyCombo method. Clicks go
 * through a debouncing listener, so a second tap before the first is handled is ignored. The view
 * is kept in viewMyCombo so unbind can detach the listener from it. unbind nulls the target first
 * and throws IllegalStateException on a second call.
 */
package com.ralnotra.android.ui.mycombo.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboPromotionFragment_ViewBinding implements Unbinder {
  private MyComboPromotionFragment target;

  private View viewMyCombo;

  @UiThread
  public MyComboPromotionFragment_ViewBinding(final MyComboPromotionFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method and appears in the exception if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btMyCombo, "method 'goToConfigMyCombo'");
    viewMyCombo = view;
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
    MyComboPromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener breaks the link from the button back to the fragment after unbinding.
    viewMyCombo.setOnClickListener(null);
    viewMyCombo = null;
  }
}
