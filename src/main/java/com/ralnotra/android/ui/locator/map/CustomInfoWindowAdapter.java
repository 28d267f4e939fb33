/*
 * Supplies a Google Maps info window whose body is one layout, inflated and bound once in the
 * constructor and then reused for every marker. getInfoContents writes the marker's title and
 * snippet into that same view and returns it.
 */
package com.ralnotra.android.ui.locator.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ralnotra.android.R;

class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View infoWindowView;

    @BindView(R.id.info_window_title)
    TextView infoTitle;
    @BindView(R.id.info_window_snippet)
    TextView infoSnippet;

    CustomInfoWindowAdapter(final Context context) {
        infoWindowView = (LayoutInflater.from(context)).inflate(R.layout.marker_info_window, null);
        ButterKnife.bind(this, infoWindowView);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Returning null keeps the map's default window frame, so the map asks getInfoContents for
        // the body instead.
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // A marker without a title gets null, so the map falls back to its default contents for
        // it.
        if (marker.getTitle() == null) {
            return null;
        }
        infoTitle.setText(marker.getTitle());
        infoSnippet.setText(marker.getSnippet());
        return infoWindowView;
    }
}
