/*
 * Connects a LocatorFragment to views inside its layout. A click on the route view calls
 * onLocateButtonClick. Every touch on the search field calls onSearchGetFocus, and its result
 * decides whether the touch is consumed. unbind() detaches both listeners and works only once.
 */
package com.ralnotra.android.ui.locator;

import android.annotation.SuppressLint;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocatorFragment_ViewBinding implements Unbinder {
  private LocatorFragment target;

  private View routeView;

  private View searchEditTextView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public LocatorFragment_ViewBinding(final LocatorFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRoute, "method 'onLocateButtonClick'");
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onLocateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_text, "method 'onSearchGetFocus'");
    searchEditTextView = view;
    // This runs for every touch event, not only the first one. Returning true consumes the event,
    // so the field's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSearchGetFocus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target being null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    routeView.setOnClickListener(null);
    routeView = null;
    searchEditTextView.setOnTouchListener(null);
    searchEditTextView = null;
  }
}
