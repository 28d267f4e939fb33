package com.ralnotra.android.ui.chooseRestaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.List;

/**
 * click en el marcador del mapa  se muestra una nueva ventana informativa del restaurante. Se añade el titulo , la direccion, su telefono y el horario
 */

public class CustomInfoWindowExtendedAdapter implements GoogleMap.InfoWindowAdapter {

    private View infoView;

    @BindView(R.id.info_window_title) TextView tvInfoTitle;
    @BindView(R.id.info_window_address) BaseTextView tvInfoSnippet;
    @BindView(R.id.info_window_phone) TextView tvInfoPhone;
    @BindView(R.id.info_window_schedule) TextView tvInfoSchedule;

    private List<RestaurantData> restaurants;

    /**
     * Returning null keeps the map's default window frame, so only getInfoContents supplies the
     * inner view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        RestaurantData rest;

        // Si el titulo no esta setteado no hago nada.
        if (marker.getTitle() == null)
            return null;

        // The restaurant is found by marker position, not by the id held in the title.
        rest = findRestaurant(marker.getPosition());

        // Si no hay restaurante paso de pintar los datos.
        if (!rest.isEmpty()) {
            tvInfoTitle.setText(rest.getName());
            tvInfoSnippet.setHtml(rest.getAddressHtml());
            tvInfoPhone.setText(rest.getPhoneNumber());
            tvInfoSchedule.setText(rest.getSchedule());
        }

        return infoView;
    }

    /**
     * The first restaurant at the position wins. When none matches, a new empty RestaurantData is
     * returned.
     */
    protected RestaurantData findRestaurant(LatLng location) {

        RestaurantData rest = new RestaurantData();

        // Recorro todos los restaurantes.
        for (RestaurantData restaurant : restaurants) {

            // Si el restaurante es en la misma coordenada lo guardo.
            if (restaurant.isAtPosition(location)) {
                rest = restaurant;
                break;
            }
        }

        // Retorno el restaurante.
        return rest;
    }

}
