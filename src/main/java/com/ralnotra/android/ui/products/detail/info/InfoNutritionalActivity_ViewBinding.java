/*
 * Connects the activity's two toolbar fields to their views in a given view tree and clears them
 * again on unbind. Unbinding twice raises an IllegalStateException.
 */
package com.ralnotra.android.ui.products.detail.info;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class InfoNutritionalActivity_ViewBinding implements Unbinder {
  private InfoNutritionalActivity target;

  public InfoNutritionalActivity_ViewBinding(InfoNutritionalActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or is not a
    // Toolbar.
    target.mToolbarNutritional = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarNutritional'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoNutritionalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mToolbarNutritional = null;
    target.mToolbarTitle = null;
  }
}
