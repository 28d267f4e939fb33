package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.BusRegistry;

/** The locator's map shows a pin per restaurant; a pin's info window opens the restaurant. */
@RunWith(Jobs.Runner.class)
public class LocatorMapTest {

    @Test
    public void pinInfoWindowOpensRestaurant() throws Exception {
        Application app = Jobs.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The splash screen stores the restaurant services before any screen shows them.
        CharacteristicDataInteractor services = new CharacteristicDataInteractor(app, new BusRegistry(), Jobs.api(app));
        services.enableRemoteFetch();
        services.onRun();
        LocatorActivity activity = Robolectric.buildActivity(LocatorActivity.class, new Intent(app, LocatorActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRestaurant);
        Jobs.await(() -> list.getChildCount() > 0);
        Fragment locator = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment mapScreen = locator.getChildFragmentManager().findFragmentById(R.id.locator_frame_container);
        SupportMapFragment mapFragment = (SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.mpRestaurant);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        Jobs.await(() -> map[0] != null);

        // A tap on Valencia's pin opens its info window (and centres it); a tap on the window opens it.
        LatLng valencia = new LatLng(39.47, -0.376);
        View mapView = mapFragment.getView();
        Jobs.await(() -> {
            tap(mapView, map[0].getProjection().toScreenLocation(valencia), 0);
            tap(mapView, map[0].getProjection().toScreenLocation(valencia), 20);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Valencia Centro", ((RestaurantData) detail.getParcelableExtra("KEY_DATA")).getName());
    }

    /** Taps the window where the map shows point, dy dp above it. */
    private static void tap(View mapView, Point point, int dy) {
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        float x = at[0] + point.x;
        float y = at[1] + point.y - dy * mapView.getResources().getDisplayMetrics().density;
        View root = mapView.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
