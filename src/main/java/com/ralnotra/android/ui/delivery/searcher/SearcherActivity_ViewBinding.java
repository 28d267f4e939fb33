/*
 * Looks up the six views that SearcherActivity declares with @BindView and stores them in its
 * fields, cast to their declared types; findRequiredViewAsType fails if a view is missing or has
 * the wrong type. unbind clears those fields again and may run only once.
 */
package com.ralnotra.android.ui.delivery.searcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class SearcherActivity_ViewBinding implements Unbinder {
  private SearcherActivity target;

  public SearcherActivity_ViewBinding(SearcherActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPoweredGoogle = Utils.findRequiredViewAsType(source, R.id.viewPoweredGoogle, "field 'viewPoweredGoogle'", ViewGroup.class);
    target.mAutocompleteView = Utils.findRequiredViewAsType(source, R.id.autocomplete_direction, "field 'mAutocompleteView'", AutoCompleteTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.places_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearcherActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.appBar = null;
    target.viewPoweredGoogle = null;
    target.mAutocompleteView = null;
    target.recyclerView = null;
  }
}
