/*
 * Connects DeliveryFragment's fields and click handlers to the views of its inflated layout, and
 * undoes that in unbind. The constructor looks up each id in source, casts the view to the field's
 * type and, for five views, installs a listener that forwards the click to the fragment method.
 * Those five views are also kept here so that unbind can detach their listeners. unbind nulls the
 * fragment fields, removes the listeners and clears target, so a second call throws.
 */
package com.ralnotra.android.ui.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private DeliveryFragment target;

  /**
   * This and the next four fields hold the views with click handlers, kept only so unbind can
   * remove the listeners.
   */
  private View conditionsView;

  private View deliveryOrderView;

  private View deliveryNoView;

  private View sendView;

  private View directionView;

  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvDeliveryAlertTitle = Utils.findRequiredViewAsType(source, R.id.deliveryAlertTitle, "field 'tvDeliveryAlertTitle'", TextView.class);
    View view;
    // Views with a handler are found once, cast for the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.tvConditions, "field 'tvConditions' and method 'onClickConditions'");
    target.tvConditions = Utils.castView(view, R.id.tvConditions, "field 'tvConditions'", TextView.class);
    conditionsView = view;
    // Every click handler here goes through DebouncingOnClickListener and calls the fragment's
    // matching method from doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConditions();
      }
    });
    // Plain field bindings need no listener, so no view is kept for them.
    target.tvDirectionBar = Utils.findRequiredViewAsType(source, R.id.tvDirectionBar, "field 'tvDirectionBar'", TextView.class);
    target.fragmentDeliveryAddress = Utils.findRequiredView(source, R.id.fragment_delivery_address, "field 'fragmentDeliveryAddress'");
    target.fragmentDeliveryAlertDeliveryUnlogged = Utils.findRequiredView(source, R.id.fragment_delivery_alert_delivery_unlogged, "field 'fragmentDeliveryAlertDeliveryUnlogged'");
    target.fragmentChooseDeliveryPartner = Utils.findRequiredView(source, R.id.fragment_choose_delivery, "field 'fragmentChooseDeliveryPartner'");
    target.fragmentDeliveryGlovoUber = Utils.findRequiredView(source, R.id.fragment_delivery_glovo_uber, "field 'fragmentDeliveryGlovoUber'");
    view = Utils.findRequiredView(source, R.id.deliveryOrder, "field 'deliveryOrder' and method 'onClickDeliveryOrder'");
    target.deliveryOrder = Utils.castView(view, R.id.deliveryOrder, "field 'deliveryOrder'", Button.class);
    deliveryOrderView = view;
    // Calls onClickDeliveryOrder on the fragment, which may be protected because this class is in
    // the same package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeliveryOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryNo, "field 'deliveryNo' and method 'onClickDeliveryNo'");
    target.deliveryNo = Utils.castView(view, R.id.deliveryNo, "field 'deliveryNo'", Button.class);
    deliveryNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeliveryNo();
      }
    });
    target.textSelect = Utils.findRequiredViewAsType(source, R.id.textSelect, "field 'textSelect'", TextView.class);
    target.textLegalBlock = Utils.findRequiredViewAsType(source, R.id.textLegalBlock, "field 'textLegalBlock'", TextView.class);
    target.textTitleShare = Utils.findRequiredViewAsType(source, R.id.textTitleShare, "field 'textTitleShare'", TextView.class);
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partnerImageView, "field 'partnerImageView'", ImageView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.partners = Utils.findRequiredViewAsType(source, R.id.partners, "field 'partners'", LinearLayout.class);
    target.imageLens = Utils.findRequiredViewAsType(source, R.id.image_lens, "field 'imageLens'", ImageView.class);
    // The same view feeds the btnSend field, sendView and the listener below.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClickSendUbication'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendUbication();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_direction, "field 'btnDirection' and method 'onClickDirection'");
    // btnDirection is a plain View field, so it is assigned without a cast.
    target.btnDirection = view;
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDirection();
      }
    });
    target.textStep1 = Utils.findRequiredViewAsType(source, R.id.textStep1, "field 'textStep1'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the method cannot run twice.
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on.
    target.tvDeliveryAlertTitle = null;
    target.tvConditions = null;
    target.tvDirectionBar = null;
    target.fragmentDeliveryAddress = null;
    target.fragmentDeliveryAlertDeliveryUnlogged = null;
    target.fragmentChooseDeliveryPartner = null;
    target.fragmentDeliveryGlovoUber = null;
    target.deliveryOrder = null;
    target.deliveryNo = null;
    target.textSelect = null;
    target.textLegalBlock = null;
    target.textTitleShare = null;
    target.partnerImageView = null;
    target.textDescription = null;
    target.partners = null;
    target.imageLens = null;
    target.btnSend = null;
    target.btnDirection = null;
    target.textStep1 = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    deliveryOrderView.setOnClickListener(null);
    deliveryOrderView = null;
    deliveryNoView.setOnClickListener(null);
    deliveryNoView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    directionView.setOnClickListener(null);
    directionView = null;
  }
}
