/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout and routes
 * Generate button clicks to btGenerateMyCombo. ButterKnife.bind returns this object in the
 * fragment, and unbind, called from onDestroy, reverses the wiring by nulling each field and the
 * click listener.
 */
package com.ralnotra.android.ui.mycombo.configurator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboConfiguratorFragment_ViewBinding implements Unbinder {
  private MyComboConfiguratorFragment target;

  private View generateButton;

  @UiThread
  public MyComboConfiguratorFragment_ViewBinding(final MyComboConfiguratorFragment target,
      View source) {
    this.target = target;

    View view;
    target.mListPrincipales = Utils.findRequiredViewAsType(source, R.id.rvPrincipales, "field 'mListPrincipales'", RecyclerView.class);
    target.mListComplementos = Utils.findRequiredViewAsType(source, R.id.rvComplementos, "field 'mListComplementos'", RecyclerView.class);
    target.mLinearBandeja = Utils.findRequiredViewAsType(source, R.id.linearBandeja, "field 'mLinearBandeja'", LinearLayout.class);
    // One lookup serves both the field and the click method, so the error text for a missing id
    // names both.
    view = Utils.findRequiredView(source, R.id.btGenerate, "field 'mBtGenerate' and method 'btGenerateMyCombo'");
    target.mBtGenerate = Utils.castView(view, R.id.btGenerate, "field 'mBtGenerate'", TextView.class);
    generateButton = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap calls btGenerateMyCombo
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btGenerateMyCombo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboConfiguratorFragment target = this.target;
    // Clearing target marks the binding released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPrincipales = null;
    target.mListComplementos = null;
    target.mLinearBandeja = null;
    target.mBtGenerate = null;

    generateButton.setOnClickListener(null);
    generateButton = null;
  }
}
