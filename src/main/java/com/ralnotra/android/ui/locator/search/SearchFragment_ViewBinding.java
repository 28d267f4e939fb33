/*
 * Binds SearchFragment's list view and two text fields from its root view and routes taps on the
 * search button to onSearchButtonClicked. unbind clears the fields and detaches the click
 * listener, and it can succeed only once.
 */
package com.ralnotra.android.ui.locator.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * View binding for a search fragment.
 *
 */
public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View searchButtonView;

    /**
     * View binding constructor.
     *
     * @param target   Search fragment.
     * @param source   Source view.
     */
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.rvCharacteristics = Utils.findRequiredViewAsType(source, R.id.rvCharacteristics, "field 'rvCharacteristics'", RecyclerView.class);
        target.etFromLocation = Utils.findRequiredViewAsType(source, R.id.etFromLocation, "field 'etFromLocation'", CustomEditText.class);
        target.etToLocation = Utils.findRequiredViewAsType(source, R.id.etToLocation, "field 'etToLocation'", CustomEditText.class);
        // A plain required lookup, because only a click listener is attached to this view; the
        // quoted text names the bound method in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.locator_search_button, "method 'onSearchButtonClicked'");
        searchButtonView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap does not apply the filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedOn) {
                target.onSearchButtonClicked();
            }
        });
    }

    /**
     * Unbind view.
     */
    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rvCharacteristics = null;
            target.etFromLocation = null;
            target.etToLocation = null;

            // Removing the listener releases the anonymous class, which holds a reference to the
            // fragment.
            searchButtonView.setOnClickListener(null);
            searchButtonView = null;
        }
    }
}
