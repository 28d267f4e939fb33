/*
 * Looks up the info window adapter's four text views inside a given source view and stores them in
 * the adapter's fields; unbind sets the same four fields back to null.
 */
package com.ralnotra.android.ui.chooseRestaurant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.Utils;

public class CustomInfoWindowExtendedAdapter_ViewBinding implements Unbinder {
  private CustomInfoWindowExtendedAdapter target;

  @UiThread
  public CustomInfoWindowExtendedAdapter_ViewBinding(CustomInfoWindowExtendedAdapter target,
      View source) {
    // Keeping the target lets unbind reach the same adapter later.
    this.target = target;

    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_window_title, "field 'tvInfoTitle'", TextView.class);
    // The address view must be a BaseTextView, since the adapter fills it with setHtml rather than
    // setText.
    target.tvInfoSnippet = Utils.findRequiredViewAsType(source, R.id.info_window_address, "field 'tvInfoSnippet'", BaseTextView.class);
    target.tvInfoPhone = Utils.findRequiredViewAsType(source, R.id.info_window_phone, "field 'tvInfoPhone'", TextView.class);
    target.tvInfoSchedule = Utils.findRequiredViewAsType(source, R.id.info_window_schedule, "field 'tvInfoSchedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomInfoWindowExtendedAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of touching the adapter
    // again.
    this.target = null;

    target.tvInfoTitle = null;
    target.tvInfoSnippet = null;
    target.tvInfoPhone = null;
    target.tvInfoSchedule = null;
  }
}
