/*
 * Binds the three views of a configurator product row to its view holder and releases them again.
 * The constructor looks up each view by id in the row view and casts it to its field type.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.ralnotra.android.ui.mycombo.configurator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyComboConfiguratorAdapter$MyComboConfiguratorAdapterViewHolder_ViewBinding implements Unbinder {
  private MyComboConfiguratorAdapter.MyComboConfiguratorAdapterViewHolder target;

  @UiThread
  public MyComboConfiguratorAdapter$MyComboConfiguratorAdapterViewHolder_ViewBinding(MyComboConfiguratorAdapter.MyComboConfiguratorAdapterViewHolder target,
      View source) {
    this.target = target;

    target.mLinearProducto = Utils.findRequiredViewAsType(source, R.id.linearProducto, "field 'mLinearProducto'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboConfiguratorAdapter.MyComboConfiguratorAdapterViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearProducto = null;
    target.mImage = null;
    target.mName = null;
  }
}
