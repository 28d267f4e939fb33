/*
 * Fills the row holder's six view fields by looking up each one by id in the inflated item view,
 * checking that it has the expected view type. unbind later sets all six fields back to null. The
 * constructor has to run before the holder reads its fields. unbind works only once: a second call
 * throws IllegalStateException.
 */
package com.ralnotra.android.ui.mycombo.mysavedlist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyComboSavedListAdapter$MyComboSavedListAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that unbind must clear; once unbind sets it to null, the bindings count as
   * cleared.
   */
  private MyComboSavedListAdapter.MyComboSavedListAdapterViewHolder target;

  @UiThread
  public MyComboSavedListAdapter$MyComboSavedListAdapterViewHolder_ViewBinding(MyComboSavedListAdapter.MyComboSavedListAdapterViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, and the quoted field name is
    // used in that error.
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'mIvPrice'", ImageView.class);
    target.mTvNameCombo = Utils.findRequiredViewAsType(source, R.id.tvNameCombo, "field 'mTvNameCombo'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mIvshare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvshare'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    target.mLinearGeneral = Utils.findRequiredViewAsType(source, R.id.linearGeneral, "field 'mLinearGeneral'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboSavedListAdapter.MyComboSavedListAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind reaches the null check
    // above and throws.
    this.target = null;

    target.mIvPrice = null;
    target.mTvNameCombo = null;
    target.mTvContent = null;
    target.mIvshare = null;
    target.mIvDelete = null;
    target.mLinearGeneral = null;
  }
}
