/*
 * Produces the device location as a LocationResult, asking LocationDelegate for a new fix only
 * when it holds none. fastRequest is set before buildResult, cleared by reset, and passed to that
 * request. Any exception from the delegate yields a result with a null location.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.LocationDelegate;
import unnamed.LocationResult;

public class MyLocationInteractor extends BusInteractor {
    private LocationDelegate locationDelegate;
    private boolean fastRequest;

    public MyLocationInteractor(BusRegistry busRegistry, LocationDelegate locationDelegate) {
        super(busRegistry);

        this.locationDelegate = locationDelegate;
    }

    public void setFastRequest(boolean fastRequest) {
        this.fastRequest = fastRequest;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadLocation();
    }

    protected LocationResult loadLocation() {
        try {
            if (locationDelegate.getLocation() == null) {
                locationDelegate.requestLocation(fastRequest);
            }
            // The location is read again after the request, so it is still null if the delegate
            // has no fix yet.
            return new LocationResult(locationDelegate.getLocation());
        } catch(Exception e) {
            return new LocationResult(null);
        }
    }

    public void reset() {
        this.fastRequest = false;
    }
}
