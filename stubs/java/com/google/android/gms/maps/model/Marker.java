/*
 * Stand-in for Google Maps' Marker: a pin on the map stand-in with its position, texts, image,
 * visibility and info window. Changes redraw the map; remove takes it off the map.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {

    private final List<Marker> layer;
    private final View view;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by the map stand-in, which keeps its markers in layer and draws them in view. */
    public Marker(MarkerOptions options, List<Marker> layer, View view) {
        this.layer = layer;
        this.view = view;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.postInvalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        view.postInvalidate();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        view.postInvalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.postInvalidate();
    }

    /** Shows this marker's info window, closing any other. */
    public void showInfoWindow() {
        for (Marker marker : layer) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = visible;
        view.postInvalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        view.postInvalidate();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        layer.remove(this);
        view.postInvalidate();
    }
}
