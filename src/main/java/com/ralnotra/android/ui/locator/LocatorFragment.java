/*
 * Shows the locator map inside its own layout once location permission is available, and reports a
 * page view to the analytics tracker. When its view is created, it either requests fine location
 * through the activity, whose result LocatorActivity passes back by calling showMap, or adds the
 * map child fragment right away. showMap reuses a single LocatorMapFragment through the
 * FragmentNavigator found among this fragment's parents and, for a non-zero EXTRA_ID, asks the map
 * to open that restaurant. The search helpers forward to the map fragment and do nothing before it
 * exists.
 */
package com.ralnotra.android.ui.locator;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.locator.map.LocatorMapFragment;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.FragmentNavigator;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocatorFragment extends BaseFragment {

    private LocatorMapFragment mapFragment;
    private FragmentNavigator fragmentNavigator;

    @Inject public AnalyticsTracker mcdTracker;

    private Bundle trackingParams;


    /**
     * A restaurantId of 0 means there is no restaurant to open, and showMap skips the selection
     * for it.
     */
    public static LocatorFragment newInstance(int restaurantId) {
        Bundle args = new Bundle();
        LocatorFragment fragment = new LocatorFragment();
        args.putInt("EXTRA_ID", restaurantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // fragmentNavigator is looked up on attach, so showMap works only after this fragment has
        // been attached.
        fragmentNavigator = (FragmentNavigator) findParent(FragmentNavigator.class);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.locator_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Permission is requested only when neither fine nor coarse location is granted, so coarse
        // access alone is enough to show the map.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
        else {
            if (getArguments() != null) {
                // Adding is skipped when the child container already holds a fragment, for example
                // after recreation has restored the map.
                if (getChildFragmentManager().findFragmentById(R.id.locator_frame_container) == null) {
                    showMap();
                }
            }
        }
        // Tracking runs after either branch, so a page view is sent even while the permission
        // answer is pending.
        trackingParams = mcdTracker.buildParams();
        trackScreen();
    }



    public void showMap() {
        if (mapFragment == null) {
            mapFragment = LocatorMapFragment.newInstance();
        }
        fragmentNavigator.addFragment(getChildFragmentManager(), mapFragment, R.id.locator_frame_container, false);
        // Selection happens after the map is added. For example, an EXTRA_ID of 42 calls
        // openRestaurantById(42), while 0 skips the call.
        if(getArguments().getInt("EXTRA_ID")!=0){
            selectMapItem(getArguments().getInt("EXTRA_ID"));
        }
    }

    private void trackScreen() {
        // If buildParams returns null, no page view is sent.
        if(trackingParams!=null) {
            mcdTracker.trackPageView(getActivity(), trackingParams, "portada", "para_ti", "buscador");
        }
    }

    /**
     * The route search opens from the map fragment, which receives its result.
     */
    void onLocateButtonClick() {
        // The call does nothing until showMap has created the map fragment.
        if (mapFragment != null) {
            mapFragment.openSearch();
        }
    }

    /**
     * Makes room for the keyboard; false lets the touch reach the field.
     */
    boolean onSearchGetFocus() {
        if (mapFragment != null) {
            mapFragment.collapseAppBar();
        }
        return false;
    }

    private void selectMapItem(int id){
        if(mapFragment != null){
            mapFragment.openRestaurantById(id);
        }
    }
}
