package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * <p>
 * Class to track the google analytics events and screen views
 * </p>
 *
 */
public interface AnalyticsTracker {

    /**
     * Build default parameters
     *
     * @return bundle with params
     */
    Bundle buildParams();

    /**
     * Track a screen view
     *
     * @param context      activity context
     * @param params       bundle with params with the event info
     * @param pageType     page category
     */

    void trackScreenView(Context context, Bundle params, String pageType, String pageSection);

    /**
     * Track a page view
     *
     * @param context activity context
     * @param params  bundle with params with the event info
     */
    void trackPageView(Context context, Bundle params, String pageType, String pageSection, String pageSubSection);

    /**
     * Track an AppsFlyer event
     *
     * @param context      activity context
     * @param eventCategory event category
     * @param action        event action
     */

    void trackAppsFlyerEvent(Context context, String eventCategory, String action);

    /**
     * Track an event of type cta
     *
     * @param eventCategory event category
     * @param action        event action
     * @param label         event label
     */
    void trackEvent2(String eventCategory, String action, String label);

    /**
     * Track a typed event
     *
     * @param eventCategory event category
     * @param action        event action
     * @param label         event label
     * @param type          event type
     */
    void trackTypedEvent(String eventCategory, String action, String label, String type);

    /**
     * Track a google event
     *
     * @param eventCategory event category
     * @param action        event action
     * @param label         event label
     */
    void trackGoogleEvent(String eventCategory, String action, String label);
}
