/*
 * Looks up RegisterKidsActivity's toolbar, title and progress views in the given root and assigns
 * them to the activity's fields; unbind sets those fields back to null. No click listeners are
 * attached, so nothing else needs to be kept for unbind.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class RegisterKidsActivity_ViewBinding implements Unbinder {
  private RegisterKidsActivity target;

  @UiThread
  public RegisterKidsActivity_ViewBinding(RegisterKidsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterKidsActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textTitle = null;
    target.progressBar = null;
  }
}
