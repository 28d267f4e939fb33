/*
 * Stand-in for Google Maps' Projection: between map points and screen pixels for one camera and
 * map size, in the Web Mercator projection whose world is 256 dp wide at zoom 0.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Maps a point to world pixels at scale 256 × density × 2^zoom, then offsets it so the camera
 * target sits at the view centre. For example, at zoom 1 and density 1 the world is 512 pixels
 * wide, so longitude 90 lies 128 pixels right of longitude 0.
 */
public final class Projection {

    private final double scale;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height, float density) {
        scale = 256 * density * Math.pow(2, zoom);
        centerX = worldX(target);
        centerY = worldY(target);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(worldX(location) - centerX + width / 2.0),
                (int) Math.round(worldY(location) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        return unproject((point.x - width / 2.0 + centerX) / scale, (point.y - height / 2.0 + centerY) / scale);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
    }

    /** The zoom at which bounds fill a map of this size less padding on every side. */
    static float zoomToFit(LatLngBounds bounds, int width, int height, int padding, float density) {
        Projection zero = new Projection(new LatLng(0, 0), 0, width, height, density);
        double spanX = Math.max(zero.worldX(bounds.northeast) - zero.worldX(bounds.southwest), 1e-9);
        double spanY = Math.max(zero.worldY(bounds.southwest) - zero.worldY(bounds.northeast), 1e-9);
        double fit = Math.min((width - 2.0 * padding) / spanX, (height - 2.0 * padding) / spanY);
        return (float) (Math.log(Math.max(fit, 1e-9)) / Math.log(2));
    }

    /** The centre of bounds as the projection sees it. */
    static LatLng center(LatLngBounds bounds) {
        Projection zero = new Projection(new LatLng(0, 0), 0, 0, 0, 1);
        return unproject((zero.worldX(bounds.southwest) + zero.worldX(bounds.northeast)) / 2 / zero.scale,
                (zero.worldY(bounds.southwest) + zero.worldY(bounds.northeast)) / 2 / zero.scale);
    }

    private static LatLng unproject(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, (x - 0.5) * 360);
    }

    private double worldX(LatLng location) {
        return (location.longitude / 360 + 0.5) * scale;
    }

    private double worldY(LatLng location) {
        double sin = Math.sin(Math.toRadians(location.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }
}
