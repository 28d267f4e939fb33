/*
 * Turns a Location into a DirectionData by reverse geocoding it and wraps the result in a
 * DirectionsEvent whose flag marks success. setLocation must be called before buildResult, which
 * delegates to fetchAddress. A geocoder failure or an empty result yields an empty DirectionData
 * with false.
 */
package com.ralnotra.android.ui.delivery;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.List;

import unnamed.BusRegistry;
import unnamed.DirectionsEvent;
import unnamed.ResultEvent;

public class FetchAddressInteractor extends BusInteractor {
    private Geocoder geocoder;
    /**
     * Set by setLocation; a null location throws inside the try below and so gives a failed event.
     */
    private Location location;

    public FetchAddressInteractor(BusRegistry busRegistry, Geocoder geocoder) {
        super(busRegistry);
        this.geocoder = geocoder;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchAddress();
    }

    protected DirectionsEvent fetchAddress() {
        DirectionData directionData = new DirectionData();
        List<Address> addresses;

        try {
            // Asks for at most one result; any exception, such as an I/O or out-of-range error, is
            // caught and reported as failure.
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (Exception e) {
            return new DirectionsEvent(directionData, false);
        }

        if (addresses != null && !addresses.isEmpty()) {
            String itemValue = addresses.get(0).getAddressLine(0);
            String itemValueTitle = addresses.get(0).getLocality();
            // For example, the line "1 Main St", postal code "12345" and locality "Town" give "1
            // Main St , 12345, Town"; a null part prints as "null".
            String locationAddress = itemValue + " , " + addresses.get(0).getPostalCode() + ", " + itemValueTitle;
            directionData = new DirectionData(location.getLatitude(), location.getLongitude(), locationAddress, itemValue);
            return new DirectionsEvent(directionData, true);
        } else {
            // A null or empty list also reports failure with the empty DirectionData.
            return new DirectionsEvent(directionData, false);
        }
    }

}
