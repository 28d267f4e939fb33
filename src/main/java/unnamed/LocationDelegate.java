package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Gives the location interactors, which run on a job thread, a blocking view of LocationProvider:
 * requestLocation waits for the provider's answer and keeps the location it finds.
 */
public class LocationDelegate {

    /**
     * How long a request waits for the provider, in seconds. A fast request gives up sooner.
     */
    private static final int FAST_TIMEOUT = 5;
    private static final int TIMEOUT = 30;

    private final LocationProvider locationProvider;
    private volatile Location location;

    public LocationDelegate(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    /**
     * The last location found, or null when none has been found yet.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Asks the provider on the main thread, whose looper its location updates need, and blocks
     * until it answers or the timeout passes. An unavailable location leaves the held one as it is.
     */
    public void requestLocation(boolean fastRequest) throws InterruptedException {
        final CountDownLatch answered = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                locationProvider.requestLocation(new LocationProvider.Callback2() {
                    @Override
                    public void onLocationFound(Location found) {
                        location = found;
                        answered.countDown();
                    }

                    @Override
                    public void onLocationUnavailable() {
                        answered.countDown();
                    }
                });
            }
        });
        answered.await(fastRequest ? FAST_TIMEOUT : TIMEOUT, TimeUnit.SECONDS);
    }
}
