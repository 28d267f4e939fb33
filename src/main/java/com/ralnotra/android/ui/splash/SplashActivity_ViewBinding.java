/*
 * Binds the splash image of SplashActivity and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splashImage, "field 'splashImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field so that a repeated call fails at the check above.
    this.target = null;

    target.splashImage = null;
  }
}
