/*
 * Stand-in for Google Maps' SupportMapFragment: a fragment whose view is the map stand-in
 * (MapSurface); getMapAsync hands its GoogleMap to the callback on the main thread once the view
 * exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private MapSurface surface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurface(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
        return surface;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (surface == null) {
            waiting.add(callback);
        } else {
            final GoogleMap map = surface.map;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
