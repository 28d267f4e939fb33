/*
 * Binds SpinnerListDialog's list field to the spinner_list view, throwing if that view is missing
 * or not a RecyclerView. unbind clears the field and refuses a second call.
 */
package com.ralnotra.android.ui.common.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class SpinnerListDialog_ViewBinding implements Unbinder {
  private SpinnerListDialog target;

  public SpinnerListDialog_ViewBinding(SpinnerListDialog target, View source) {
    this.target = target;

    target.mSpinnerList = Utils.findRequiredViewAsType(source, R.id.spinner_list, "field 'mSpinnerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpinnerListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerList = null;
  }
}
