/*
 * Performs the same location lookup as MyLocationInteractor but delivers it as a
 * LocationOfferResult, so the two flows publish different event types. fastRequest is set before
 * buildResult and cleared by reset, and any exception gives a null location.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.LocationDelegate;
import unnamed.LocationOfferResult;

public class MyLocationOfferInteractor extends BusInteractor {
    private LocationDelegate locationDelegate;
    private boolean fastRequest;

    public MyLocationOfferInteractor(BusRegistry busRegistry, LocationDelegate locationDelegate) {
        super(busRegistry);

        this.locationDelegate = locationDelegate;
    }

    public void setFastRequest(boolean fastRequest) {
        this.fastRequest = fastRequest;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadLocationOffer();
    }

    protected LocationOfferResult loadLocationOffer() {
        try {
            if (locationDelegate.getLocation() == null) {
                // requestLocation runs only when the delegate holds no location, and fastRequest
                // is passed through to it unchanged.
                locationDelegate.requestLocation(fastRequest);
            }
            return new LocationOfferResult(locationDelegate.getLocation());
        } catch(Exception e) {
            return new LocationOfferResult(null);
        }
    }

    public void reset() {
        // Restores the default, so a later run that skips setFastRequest does not reuse an earlier
        // fast setting.
        this.fastRequest = false;
    }
}
