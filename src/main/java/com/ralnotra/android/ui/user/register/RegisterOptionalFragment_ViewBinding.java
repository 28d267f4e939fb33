/*
 * Connects RegisterOptionalFragment's fields to views inside a given root view and routes clicks
 * on two of those views to the fragment's handlers. The constructor looks up each view by id,
 * assigns three fields, and attaches debounced click listeners to the favorite-restaurant input
 * and the skip button. It keeps references to those two views so that unbind can detach their
 * listeners later. unbind works at most once per instance and leaves the fragment's fields null.
 */
package com.ralnotra.android.ui.user.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.TextInputLayoutArchSans;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterOptionalFragment_ViewBinding implements Unbinder {
  private RegisterOptionalFragment target;

  private View viewTilFavoriteRestaurant;

  private View viewBtnSkip;

  @UiThread
  public RegisterOptionalFragment_ViewBinding(final RegisterOptionalFragment target,
      View source) {
    this.target = target;

    View view;
    target.tilMovil = Utils.findRequiredViewAsType(source, R.id.tilMovil, "field 'tilMovil'", TextInputLayoutArchSans.class);
    // The favorite-restaurant view is both a field and a click target, so it is found once, cast,
    // and kept in viewTilFavoriteRestaurant for unbind.
    view = Utils.findRequiredView(source, R.id.tilFavoriteRestaurant, "field 'tilFavoriteRestaurant' and method 'onFavoriteRestaurant'");
    target.tilFavoriteRestaurant = Utils.castView(view, R.id.tilFavoriteRestaurant, "field 'tilFavoriteRestaurant'", TextInputLayoutArchSans.class);
    viewTilFavoriteRestaurant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFavoriteRestaurant();
      }
    });
    target.swTermsConditions = Utils.findRequiredViewAsType(source, R.id.swTermsConditions, "field 'swTermsConditions'", Switch.class);
    // The skip button has no field on the fragment; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onClickSkip'");
    viewBtnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOptionalFragment target = this.target;
    // A second call finds target already null and throws, so unbind can't run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilMovil = null;
    target.tilFavoriteRestaurant = null;
    target.swTermsConditions = null;

    viewTilFavoriteRestaurant.setOnClickListener(null);
    viewTilFavoriteRestaurant = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
  }
}
