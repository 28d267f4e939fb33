/*
 * Binds the page fragment's single image view by id and clears it on unbind. If the layout has no
 * image_new view of the right type, binding throws an exception. A second unbind throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.mycombo.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyComboNewsPageFragment_ViewBinding implements Unbinder {
  private MyComboNewsPageFragment target;

  @UiThread
  public MyComboNewsPageFragment_ViewBinding(MyComboNewsPageFragment target, View source) {
    this.target = target;

    target.mImageViewNew = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'mImageViewNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboNewsPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewNew = null;
  }
}
