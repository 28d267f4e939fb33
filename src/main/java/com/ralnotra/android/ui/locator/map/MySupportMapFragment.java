/*
 * Wraps the Google Maps support fragment's view in a TouchableWrapper, so touches on the map pass
 * through a view that can report them to an analytics tracker. onCreateView builds the wrapper,
 * and setMcdTracker forwards the tracker to it, so setMcdTracker works only after the view has
 * been created.
 */
package com.ralnotra.android.ui.locator.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import unnamed.AnalyticsTracker;

public class MySupportMapFragment extends SupportMapFragment {

    private TouchableWrapper touchWrapper;
    private View mapContentView;

    // Wraps the map view so touches on it can be observed
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Keeps the map's own view so getView can return it instead of the wrapper.
        mapContentView = super.onCreateView(inflater, container, savedInstanceState);
        touchWrapper = new TouchableWrapper(getActivity());
        touchWrapper.addView(mapContentView);
        return touchWrapper;
    }

    @Override
    public View getView() {
        // Callers get the inner map view, not the wrapper that was actually added to the layout.
        return mapContentView;
    }

    public void setMcdTracker(final AnalyticsTracker tracker) {
        touchWrapper.setMcdTracker(tracker);
    }
}
