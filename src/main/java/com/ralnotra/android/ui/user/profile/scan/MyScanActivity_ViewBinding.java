/*
 * Binds MyScanActivity's toolbar and title fields to views under a root and clears them in unbind,
 * which throws if called a second time.
 */
package com.ralnotra.android.ui.user.profile.scan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyScanActivity_ViewBinding implements Unbinder {
  private MyScanActivity target;

  @UiThread
  public MyScanActivity_ViewBinding(MyScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id tvTitle is stored in the field named tvUserName. A missing view, or one
    // that is not a TextView, fails here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvUserName = null;
  }
}
