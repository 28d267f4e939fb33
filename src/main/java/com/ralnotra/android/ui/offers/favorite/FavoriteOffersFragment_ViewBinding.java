/*
 * Connects FavoriteOffersFragment's view fields to views found by id in its inflated layout, and
 * routes register-button clicks to onClickSearhRestaurant. unbind undoes this by nulling the
 * fields and removing the click listener, and it can run only once.
 */
package com.ralnotra.android.ui.offers.favorite;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteOffersFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FavoriteOffersFragment target;

  private View btnRegisterView;

  @UiThread
  public FavoriteOffersFragment_ViewBinding(final FavoriteOffersFragment target, View source) {
    this.target = target;

    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'", RecyclerView.class);
    target.tvOffersError = Utils.findRequiredViewAsType(source, R.id.tvOffersError, "field 'tvOffersError'", TextView.class);
    target.containerEmptyFavorite = Utils.findRequiredView(source, R.id.containerEmptyFavorite, "field 'containerEmptyFavorite'");
    // A required lookup throws if the id is missing; the description names both the field and the
    // click method for that error message.
    View view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClickSearhRestaurant'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    // Kept so unbind can still remove the listener after the fragment's field has been nulled.
    btnRegisterView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the locator
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSearhRestaurant();
      }
    });
    target.tvOffersEmpty = Utils.findRequiredViewAsType(source, R.id.tvOffersEmpty, "field 'tvOffersEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.ralnotra.android.ui.offers.favorite.FavoriteOffersFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later unbind call throws IllegalStateException.
    this.target = null;

    target.rvOffers = null;
    target.tvOffersError = null;
    target.containerEmptyFavorite = null;
    target.btnRegister = null;
    target.tvOffersEmpty = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
