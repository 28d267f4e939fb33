/*
 * Connects the adapter's two text fields to views in the inflated info-window layout, and clears
 * them again on unbind.
 */
package com.ralnotra.android.ui.locator.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class CustomInfoWindowAdapter_ViewBinding implements Unbinder {
  private CustomInfoWindowAdapter target;

  public CustomInfoWindowAdapter_ViewBinding(CustomInfoWindowAdapter target, View source) {
    this.target = target;

    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_window_title, "field 'infoTitle'", TextView.class);
    target.infoSnippet = Utils.findRequiredViewAsType(source, R.id.info_window_snippet, "field 'infoSnippet'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomInfoWindowAdapter target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.infoSnippet = null;
  }
}
