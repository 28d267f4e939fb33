/*
 * Finds the activity's toolbar and title view in the root view and assigns them to its fields.
 * unbind clears those fields and can succeed only once.
 */
package com.ralnotra.android.ui.locator.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

/**
 * View binding for search activity.
 *
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * View binding constructor.
     *
     * @param target SearchActivity
     * @param source Root view.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarSearch'", Toolbar.class);
    }

    /**
     * Unbinds view.
     */
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mToolbarTitle = null;
            target.mToolbarSearch = null;
        }
    }
}
