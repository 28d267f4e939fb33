/*
 * Assigns ImportanProductFragment's four view fields from a root view by id, failing for any id
 * missing from the layout, and clears them again on unbind; it attaches no click listeners.
 */
package com.ralnotra.android.ui.products.importantProducts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class ImportanProductFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private ImportanProductFragment target;

  public ImportanProductFragment_ViewBinding(ImportanProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so a view of a different type at this id fails here.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_important_image, "field 'mImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.product_important_name_text, "field 'mNameText'", TextView.class);
    target.mDesText = Utils.findRequiredViewAsType(source, R.id.product_important_des_text, "field 'mDesText'", TextView.class);
    target.mIWantButton = Utils.findRequiredViewAsType(source, R.id.product_important_iwant_text, "field 'mIWantButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportanProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the old view hierarchy.
    target.mImage = null;
    target.mNameText = null;
    target.mDesText = null;
    target.mIWantButton = null;
  }
}
