/*
 * Part of the Google Maps stand-in (see GoogleMap): the view that draws the map as plain shapes
 * on a plain background (lines as lines, markers as dots, the device's location as a blue dot
 * when enabled, the open info window above its marker) and turns taps into map taps.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * Draws polylines, then the location dot, then visible markers, then open info windows, all
 * through one Projection taken per frame. A tap goes to an open info window first, else to markers
 * within 24 dp, where the last one in list order wins, else it closes every info window.
 */
final class MapSurface extends View {

    final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapSurface(Context context) {
        super(context);
        map = new GoogleMap(this);
        setBackgroundColor(0xffe8ecdf);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        map.onSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        float density = map.density();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        Location location = myLocation();
        if (location != null) {
            dot(canvas, projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude())), 0xff1a73e8);
        }
        for (Marker marker : map.markers) {
            if (marker.isVisible()) {
                dot(canvas, projection.toScreenLocation(marker.getPosition()), 0xffd62718);
            }
        }
        for (Marker marker : map.markers) {
            if (marker.isInfoWindowShown()) {
                drawInfoWindow(canvas, marker, projection);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
        }
        // Every touch is consumed and only ACTION_UP counts, so there is no panning, zooming or
        // long press, unlike Google Maps.
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            if (marker.isInfoWindowShown() && infoWindowBounds(marker, projection).contains((int) x, (int) y)) {
                if (map.infoWindowClickListener != null) {
                    map.infoWindowClickListener.onInfoWindowClick(marker);
                }
                return;
            }
        }
        Marker hit = null;
        float reach = 24 * map.density();
        for (Marker marker : map.markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (marker.isVisible() && Math.hypot(p.x - x, p.y - y) <= reach) {
                hit = marker;
            }
        }
        if (hit == null) {
            for (Marker marker : map.markers) {
                marker.hideInfoWindow();
            }
        } else if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(hit)) {
            hit.showInfoWindow();
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(hit.getPosition(), map.getCameraPosition().zoom));
        }
    }

    private void dot(Canvas canvas, Point p, int color) {
        float density = map.density();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(p.x, p.y, 6 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p.x, p.y, 6 * density, paint);
    }

    /** The adapter's whole window, else its contents in a plain frame, else title and snippet. */
    private View infoWindow(Marker marker) {
        // Unlike Google Maps, which renders the info window to an image when it is shown, the
        // adapter is asked again on every draw and every tap.
        View window = map.infoWindowAdapter == null ? null : map.infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = map.infoWindowAdapter == null ? null : map.infoWindowAdapter.getInfoContents(marker);
            if (window == null) {
                TextView text = new TextView(getContext());
                text.setTextColor(Color.BLACK);
                text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
                window = text;
            }
            int padding = (int) (8 * map.density());
            window.setPadding(padding, padding, padding, padding);
            window.setBackgroundColor(Color.WHITE);
        }
        window.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth() * 4 / 5, 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        return window;
    }

    private Rect infoWindowBounds(Marker marker, Projection projection) {
        View window = infoWindow(marker);
        Point p = projection.toScreenLocation(marker.getPosition());
        int bottom = p.y - (int) (10 * map.density());
        return new Rect(p.x - window.getWidth() / 2, bottom - window.getHeight(), p.x + (window.getWidth() + 1) / 2, bottom);
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, Projection projection) {
        Rect bounds = infoWindowBounds(marker, projection);
        View window = infoWindow(marker);
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        window.draw(canvas);
        canvas.restore();
    }

    @SuppressLint("MissingPermission")
    private Location myLocation() {
        if (!map.myLocationEnabled) {
            return null;
        }
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
