/*
 * Binds the toolbar, title, both fragment frames, legal text, progress view and background image
 * of a PlanMcNificoOfferDetailActivity from a source view. Legal taps go to onClickLegal through a
 * debouncing listener. unbind clears every field set here and the click listener, and may run only
 * once.
 */
package com.ralnotra.android.ui.planMcnifico.offer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanMcNificoOfferDetailActivity_ViewBinding implements Unbinder {
  private PlanMcNificoOfferDetailActivity target;

  private View txtLegalView;

  public PlanMcNificoOfferDetailActivity_ViewBinding(
      final PlanMcNificoOfferDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFrameExchange = Utils.findRequiredViewAsType(source, R.id.fragment_exchange, "field 'mFrameExchange'", FrameLayout.class);
    target.mFrameQR = Utils.findRequiredViewAsType(source, R.id.fragment_qr, "field 'mFrameQR'", FrameLayout.class);
    // The legal view is looked up once and used twice: castView checks that it is a BaseTextView
    // for the field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.txt_legal_plan_mcnifico_detail, "field 'txtLegal' and method 'onClickLegal'");
    target.txtLegal = Utils.castView(view, R.id.txt_legal_plan_mcnifico_detail, "field 'txtLegal'", BaseTextView.class);
    // Kept so unbind can remove the listener after the activity's fields are cleared.
    txtLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLegal();
      }
    });
    // Any missing id or wrong view type makes these lookups throw, so the layout must contain
    // every bound view.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.front_crazy_days_progress, "field 'mProgressView'", CircularProgressView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanMcNificoOfferDetailActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mFrameExchange = null;
    target.mFrameQR = null;
    target.txtLegal = null;
    target.mProgressView = null;
    target.background = null;

    txtLegalView.setOnClickListener(null);
    txtLegalView = null;
  }
}
