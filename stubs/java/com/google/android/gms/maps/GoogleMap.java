/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps renders on Google Play services, which
 * Robolectric does not have): keeps the markers, lines, camera, info window adapter and listeners
 * the code gives it, and answers taps as the map does (a marker's click listener, else its info
 * window and a camera move to it; a tap on the info window to its listener). MapSurface draws it.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the camera as a target and zoom that each getProjection call turns into a fresh Projection
 * over the view's current size, while MapSurface reads the marker and polyline lists as it draws.
 */
public final class GoogleMap {

    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    InfoWindowAdapter infoWindowAdapter;
    OnInfoWindowClickListener infoWindowClickListener;
    OnMarkerClickListener markerClickListener;
    boolean myLocationEnabled;
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept but never called, unlike Google Maps, which reports info window long clicks and marker
     * drags.
     */
    private OnInfoWindowLongClickListener infoWindowLongClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnCameraIdleListener cameraIdleListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    /** A move to bounds asked for before the map has a size, done once it has one. */
    private CameraUpdate pendingUpdate;

    GoogleMap(View view) {
        this.view = view;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.postInvalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Unlike Google Maps, no location permission is checked; the flag only makes MapSurface draw
     * the last GPS fix.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Moves the camera at once; the idle listener hears of it afterwards, as after an animation. */
    public void animateCamera(CameraUpdate update) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Google Maps throws IllegalStateException for a bounds update before layout; this stub
        // keeps it and reruns it from onSizeChanged.
        if (update.bounds != null && (width == 0 || height == 0)) {
            pendingUpdate = update;
            return;
        }
        pendingUpdate = null;
        if (update.bounds != null) {
            target = Projection.center(update.bounds);
            zoom = Projection.zoomToFit(update.bounds, width, height, update.padding, density());
        } else {
            target = update.target;
            zoom = update.zoom;
        }
        zoom = Math.max(2, Math.min(21, zoom));
        view.postInvalidate();
        mainHandler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight(), density());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        view.postInvalidate();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    void onSizeChanged() {
        if (pendingUpdate != null) {
            animateCamera(pendingUpdate);
        }
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
