/*
 * Fills LocatorActivity's toolbar and tvTitle from the inflated view in ButterKnife's binding
 * style and clears both in unbind; a second unbind throws IllegalStateException.
 */
package com.ralnotra.android.ui.locator;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class LocatorActivity_ViewBinding implements Unbinder {
  private LocatorActivity target;

  public LocatorActivity_ViewBinding(LocatorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not an instance of the given
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LocatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
