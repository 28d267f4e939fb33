/*
 * Wires MyMcdFragment's annotated fields and click handlers to views under a given root, and
 * undoes that wiring in unbind. Each lookup is required, so a layout that lacks an id makes
 * construction fail with a message naming the field or method. The four clickable views are kept
 * in fields only so unbind can clear their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.user.profile.mymcd;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.TextViewArchSans;
import com.ralnotra.android.widget.textview.TextViewArchSansBold;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyMcdFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MyMcdFragment target;

  private View viewMcAuto;

  private View viewScan;

  private View viewBenefits;

  private View viewMyTickets;

  @UiThread
  public MyMcdFragment_ViewBinding(final MyMcdFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, then copied into its own field.
    View view;
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextViewArchSansBold.class);
    target.txtUpLevel = Utils.findRequiredViewAsType(source, R.id.txtUpLevel, "field 'txtUpLevel'", TextViewArchSans.class);
    target.txtLevelDescription = Utils.findRequiredViewAsType(source, R.id.txtLevelDescription, "field 'txtLevelDescription'", TextViewArchSans.class);
    target.txtReminder = Utils.findRequiredViewAsType(source, R.id.txtReminder, "field 'txtReminder'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a failure points to either.
    view = Utils.findRequiredView(source, R.id.imageMcautoProfile, "field 'imageMcautoProfile' and method 'onClickMcAuto'");
    target.imageMcautoProfile = Utils.castView(view, R.id.imageMcautoProfile, "field 'imageMcautoProfile'", ImageView.class);
    viewMcAuto = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onClickMcAuto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMcAuto();
      }
    });
    // btnScan has no field in the fragment, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'onClickScan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBenefits, "method 'onClickBenefits'");
    viewBenefits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBenefits();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyTickets, "method 'onClickMyTickets'");
    viewMyTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyTickets();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMcdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.txtUserName = null;
    target.txtLevel = null;
    target.txtUpLevel = null;
    target.txtLevelDescription = null;
    target.txtReminder = null;
    target.imageMcautoProfile = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from the views.
    viewMcAuto.setOnClickListener(null);
    viewMcAuto = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewBenefits.setOnClickListener(null);
    viewBenefits = null;
    viewMyTickets.setOnClickListener(null);
    viewMyTickets = null;
  }
}
