/*
 * Stand-in for Google Maps' Polyline: a line on the map stand-in through its points, in its
 * colour, until removed.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> layer;
    private final View view;
    private final List<LatLng> points;
    private final int color;

    /** Made by the map stand-in, which keeps its lines in layer and draws them in view. */
    public Polyline(PolylineOptions options, List<Polyline> layer, View view) {
        this.layer = layer;
        this.view = view;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        layer.remove(this);
        view.postInvalidate();
    }
}
