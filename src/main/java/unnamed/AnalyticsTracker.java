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

    /**
     * Log an event with its own parameters
     *
     * @param eventName event name
     * @param params    bundle with params with the event info
     */
    void logEvent(String eventName, Bundle params);

    /*
     * The same calls under the other names the screens use.
     */

    default Bundle getTrackingContext() {
        return buildParams();
    }

    default void trackScreen(Context context, Bundle params, String pageType, String pageSection) {
        trackScreenView(context, params, pageType, pageSection);
    }

    default void trackEvent2(Context context, Bundle params, String pageType, String pageSection, String pageSubSection) {
        trackPageView(context, params, pageType, pageSection, pageSubSection);
    }

    default void trackEvent(String eventCategory, String action, String label) {
        trackEvent2(eventCategory, action, label);
    }

    default void trackDeliveryEvent(String eventCategory, String action, String label) {
        trackEvent2(eventCategory, action, label);
    }

    default void trackEvent(String eventCategory, String action, String label, String type) {
        trackTypedEvent(eventCategory, action, label, type);
    }

    default void logEvent(String eventCategory, String action, String label, String type) {
        trackTypedEvent(eventCategory, action, label, type);
    }

    default void logInteraction(String eventCategory, String action, String label, String type) {
        trackTypedEvent(eventCategory, action, label, type);
    }

    default void sendEvent(String eventCategory, String action, String label, String type) {
        trackTypedEvent(eventCategory, action, label, type);
    }

    default void track(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    default void trackPage(String eventName, Bundle params) {
        logEvent(eventName, params);
    }
}
