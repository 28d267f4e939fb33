/*
 * Drives a Google map inside a SupportMapFragment, forwarding lifecycle calls to the fragment and
 * receiving the map asynchronously in onMapReady. That callback sets up the UI, creates the marker
 * cluster manager and centres the starting view before notifying the listener. So setListener must
 * come before the map is ready, and showRestaurants needs onMapReady to have run. Restaurants
 * become clustered markers and a route becomes a single polyline, with the camera fitted to what
 * is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

public class RestaurantMapView implements OnMapReadyCallback {
    private Context mContext;
    private SupportMapFragment mMapFragment;
    /**
     * Null until onMapReady runs; several methods check it and skip map work before then.
     */
    private GoogleMap map;
    private ClusterManager<RestaurantData> mClusterManager;
    private MapCallback mListener;
    /**
     * Kept so drawRoute can remove the previous line before adding the next one.
     */
    private Polyline mRouteLine;

    public RestaurantMapView(Context context, SupportMapFragment mapFragment) {
        mContext = context;
        mMapFragment = mapFragment;
    }

    public void create(Bundle savedInstanceState) {
        try {
            // Skipped once the map exists, so a later create neither re-creates the fragment nor
            // requests another map. Exceptions are logged by message and swallowed.
            if (map == null) {
                mMapFragment.onCreate(savedInstanceState);
                mMapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void destroy() {
        if (map != null) {
            map.clear();
        }

        if (mMapFragment != null) {
            mMapFragment.onDestroy();
        }
    }

    public void pause() {
        try {
            mMapFragment.onPause();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

    }

    public void resume() {
        try {
            mMapFragment.onResume();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void showRestaurants(List<RestaurantData> restaurantList, boolean moveCamera) {
        if (map != null) {
            // clear removes every marker and polyline, including a drawn route, before the
            // clusters are rebuilt.
            map.clear();
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mClusterManager.clearItems();
        for (RestaurantData restaurantData : restaurantList) {
            mClusterManager.addItem(restaurantData);
            builder.include(new LatLng(restaurantData.getLatitude(), restaurantData.getLongitude()));
        }

        mClusterManager.cluster();

        // Bounds are built only for a non-empty list, because LatLngBounds.Builder.build throws
        // when no point was included.
        if (moveCamera && restaurantList.size() > 0) {
            moveCameraToBounds(builder.build());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.clear();

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        // Enabled only with fine or coarse location permission, since enabling the my-location
        // layer without either throws a SecurityException.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        mClusterManager = new ClusterManager<>(mContext, googleMap);
        mClusterManager.setOnClusterItemInfoWindowClickListener(restaurantData -> notifyRestaurantClicked(restaurantData));
        mClusterManager.setRenderer(new LocatorClusterRenderer(mContext, googleMap, mClusterManager));

        // The cluster manager receives info-window clicks, which reach the item listener above,
        // and camera-idle events, on which it re-clusters.
        map.setOnInfoWindowClickListener(mClusterManager);
        map.setOnCameraIdleListener(mClusterManager);

        // 40°25′N 3°42′O
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.417069, -3.7036488), 6f));

        // Called last so the listener can draw once the map and cluster manager exist.
        mListener.onMapLoaded();
    }

    private void notifyRestaurantClicked(RestaurantData restaurantData) {
        mListener.onRestaurantSelected(restaurantData);
    }

    public void moveCameraToBounds(LatLngBounds latLngBounds) {
        // Padding is a pixel size from a dimension resource. The map must be ready, since this
        // method does not check it.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.map_bounds_padding);
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
    }

    public void drawRoute(List<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        PolylineOptions options = new PolylineOptions();
        int color = ContextCompat.getColor(mContext, R.color.green_mcdonalds);
        options.color(color);
        // Points join in list order. Once the map is ready, the list needs at least one point,
        // because building the bounds throws otherwise.
        for (LatLng point : latLngList) {
            options.add(point);
            builder.include(point);
        }

        // The old line is removed even when the map is not ready, in which case nothing new is
        // drawn.
        if (mRouteLine != null) {
            mRouteLine.remove();
        }

        if (map != null) {
            mRouteLine = map.addPolyline(options);
            moveCameraToBounds(builder.build());
        }
    }

    public void centerOnLocation(Location location) {
        if (location == null) {
            return;
        }
        if (map != null) {
            // Zoom 12 gives a closer view than the starting zoom of 6.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12f));
        }
    }

    public boolean isMapReady() {
        return map != null;
    }

    public void setListener(MapCallback mListener) {
        this.mListener = mListener;
    }

    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        // An adapter passed before the map is ready is dropped, not stored.
        if (map != null) {
            map.setInfoWindowAdapter(infoWindowAdapter);
        }
    }

    /**
     * onRestaurantSelected fires on an info-window click of a clustered restaurant, and
     * onMapLoaded fires at the end of onMapReady.
     */
    public interface MapCallback {
        void onRestaurantSelected(RestaurantData restaurantData);

        void onMapLoaded();
    }
}
