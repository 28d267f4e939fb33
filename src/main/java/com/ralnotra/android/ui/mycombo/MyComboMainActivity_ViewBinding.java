/*
 * ButterKnife binding for MyComboMainActivity: the constructor finds the toolbar title text view
 * and the toolbar by id and assigns them to the activity's fields, and unbind sets both back to
 * null. Calling unbind twice throws IllegalStateException, because the first call clears target.
 */
package com.ralnotra.android.ui.mycombo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyComboMainActivity_ViewBinding implements Unbinder {
  private MyComboMainActivity target;

  @UiThread
  public MyComboMainActivity_ViewBinding(MyComboMainActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
