/*
 * Sends the app's analytics to several back ends: the SDK behind TrackingEvents, Firebase
 * Analytics, Google Analytics and AppsFlyer. buildParams assembles a bundle of user properties
 * from the profile repository, an integer preference and the consent helper. Callers pass that
 * bundle into trackScreenView or trackPageView, which add page fields and send it to Firebase and,
 * stringified, to Google as screen-view values. Event calls fan out: trackEvent2 fixes the type
 * "cta", and trackTypedEvent sends the same category, action and label to TrackingEvents, Firebase
 * and Google in that order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnotra.android.McDonaldsApp;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTrackerImpl implements AnalyticsTracker {

    /**
     * Stored for any user property that has no value, and used as the subsection of every screen
     * sent through trackScreenView.
     */
    private static final String NOT_SET_VALUE = "notset";
    private static final String URL_SEPARATOR = "/";

    final private Context context;
    private UserProfileRepository repository;
    private IntegerPreference intPreference;
    private Tracker googleTracker;
    private FirebaseAnalytics firebaseAnalytics;
    private OneTrustHelper oneTrust;


    public AnalyticsTrackerImpl(Context context, UserProfileRepository repository, IntegerPreference intPreference,
                                Tracker googleTracker, OneTrustHelper oneTrust) {
        this.context = context;
        this.repository = repository;
        this.intPreference = intPreference;
        this.googleTracker = googleTracker;
        // The Firebase instance is looked up from the context here rather than passed in like the
        // other collaborators.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.oneTrust = oneTrust;
    }

    /**
     * For screens that make their own tracker: it shares the collaborators of the component's
     * tracker, so both report the same user, preference and consent.
     */
    public AnalyticsTrackerImpl(Context context) {
        // The app component's analyticsTracker() must return an AnalyticsTrackerImpl, and the
        // application must be a McDonaldsApp, or these casts throw ClassCastException. The
        // argument is used only to reach the application; the new tracker keeps the shared
        // tracker's context.
        AnalyticsTrackerImpl shared = (AnalyticsTrackerImpl) ((McDonaldsApp) context.getApplicationContext())
                .getAppComponent().analyticsTracker();
        this.context = shared.context;
        this.repository = shared.repository;
        this.intPreference = shared.intPreference;
        this.googleTracker = shared.googleTracker;
        this.firebaseAnalytics = shared.firebaseAnalytics;
        this.oneTrust = shared.oneTrust;
    }

    @Override
    public Bundle buildParams() {
        // The profile is loaded before the login check and may be null even when logged in. The
        // branches below cover that by writing NOT_SET_VALUE or false.
        UserProfileData user = repository.loadProfile();
        Bundle params = new Bundle();
        // -1 marks an unset count: 3 is stored as the int 3 under USER_VALUE2, while -1 is stored
        // as "notset". Both branches apply this.
        int countOffers = intPreference.load();

        // The value type per key depends on the branch. Logged in, USER_VALUE1 and USER_VALUE5 are
        // ints and USER_VALUE6/7 are booleans. Logged out, all four are the string "notset".
        // Readers must not assume a fixed type for these keys.
        if (repository.isLoggedIn()) {
            params.putBoolean(AnalyticsParams.USER_LOGIN.getEvent(), repository.isLoggedIn());

            if (user != null) {
                params.putString(AnalyticsParams.USER_ID.getEvent(), user.getProfileId());
                params.putBoolean(AnalyticsParams.USER_VALUE6.getEvent(), user.isReminderEnabled());
                params.putBoolean(AnalyticsParams.USER_VALUE7.getEvent(), user.isMarketingOptIn());
            } else {
                params.putString(AnalyticsParams.USER_ID.getEvent(), NOT_SET_VALUE);
                params.putBoolean(AnalyticsParams.USER_VALUE6.getEvent(), false);
                params.putBoolean(AnalyticsParams.USER_VALUE7.getEvent(), false);
            }

            if (user != null && user.getBirthDate() != null) {
                params.putInt(AnalyticsParams.USER_VALUE1.getEvent(), AppUtils.getAgeInYears(AppUtils.toCalendar(user.getBirthDate())));
            } else {
                params.putString(AnalyticsParams.USER_VALUE1.getEvent(), NOT_SET_VALUE);
            }

            if (countOffers != -1) {
                params.putInt(AnalyticsParams.USER_VALUE2.getEvent(), countOffers);
            } else {
                params.putString(AnalyticsParams.USER_VALUE2.getEvent(), NOT_SET_VALUE);
            }

            // USER_VALUE3 and USER_VALUE4 are "notset" in both branches.
            params.putString(AnalyticsParams.USER_VALUE3.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE4.getEvent(), NOT_SET_VALUE);

            if (user != null && user.getKids() != null) {
                // An empty kids list gives 0, not "notset"; only a null user or a null list gives
                // "notset".
                params.putInt(AnalyticsParams.USER_VALUE5.getEvent(), user.getKids().size());
            } else {
                params.putString(AnalyticsParams.USER_VALUE5.getEvent(), NOT_SET_VALUE);
            }

            params.putString(AnalyticsParams.WEEK_DAY.getEvent(), AppUtils.getDayName());
            params.putString(AnalyticsParams.HOUR.getEvent(), AppUtils.getCurrentTime());
            params.putString(AnalyticsParams.ENTORNO.getEvent(), AppUtils.getEnvironmentName());

        } else {
            params.putBoolean(AnalyticsParams.USER_LOGIN.getEvent(), repository.isLoggedIn());
            params.putString(AnalyticsParams.USER_ID.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE1.getEvent(), NOT_SET_VALUE);

            if (countOffers != -1) {
                params.putInt(AnalyticsParams.USER_VALUE2.getEvent(), countOffers);
            } else {
                params.putString(AnalyticsParams.USER_VALUE2.getEvent(), NOT_SET_VALUE);
            }

            params.putString(AnalyticsParams.USER_VALUE3.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE4.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE5.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE6.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.USER_VALUE7.getEvent(), NOT_SET_VALUE);
            params.putString(AnalyticsParams.WEEK_DAY.getEvent(), AppUtils.getDayName());
            params.putString(AnalyticsParams.HOUR.getEvent(), AppUtils.getCurrentTime());
            params.putString(AnalyticsParams.ENTORNO.getEvent(), AppUtils.getEnvironmentName());

        }
        // Added after the login split, so every bundle from here carries the consent groups read
        // at build time.
        params.putString(AnalyticsParams.ONE_TRUST.getEvent(), oneTrust.getConsentedGroups(context));
        return params;
    }


    @Override
    public void trackEvent2(String category, String action, String label) {
        // "cta" becomes the Firebase event name in sendFirebaseEvent.
        trackTypedEvent(category, action, label, "cta");
    }

    @Override
    public void trackTypedEvent(String category, String action, String label, String type) {
        // TrackingEvents catches its own exceptions, but the Firebase and Google calls are not
        // wrapped, so an exception in Firebase skips Google. If category, action or label is null,
        // TrackingEvents sends nothing, while Firebase and Google still receive the event.
        TrackingEvents.trackEvent(context, category, action, label);
        sendFirebaseEvent(category, action, label, type);
        trackGoogleEvent(category, action, label);
    }

    private void sendFirebaseEvent(String category, String action, String label, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParams.EVENT_CATEGORY.getEvent(), category);
        bundle.putString(AnalyticsParams.EVENT_ACTION.getEvent(), action);
        bundle.putString(AnalyticsParams.EVENT_LABEL.getEvent(), label);
        bundle.putString(AnalyticsParams.ONE_TRUST.getEvent(), oneTrust.getConsentedGroups(context));
        // type is used as the Firebase event name, and the three event fields plus consent groups
        // go in as its parameters.
        firebaseAnalytics.logEvent(type, bundle);
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        // Params go through as given. Unlike sendFirebaseEvent, no consent groups or user
        // properties are added here.
        firebaseAnalytics.logEvent(eventName, params);
    }

    @Override
    public void trackGoogleEvent(String category, String action, String label) {
        googleTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }


    @Override
    public void trackScreenView(Context context, Bundle params, String pageType, String pageSection) {
        // The subsection is always NOT_SET_VALUE, so every path built from this call ends in
        // "/notset".
        trackPageView(context, params, pageType, pageSection, NOT_SET_VALUE);
    }

    @Override
    public void trackAppsFlyerEvent(Context context, String category, String action) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(action, action);
        // The event name joins category and action with "_", so "offers" and "open" give
        // "offers_open". The value map holds the action as both key and value.
        AppsFlyerLib.getInstance().trackEvent(context, category + "_" + action, eventValues);
    }


    @Override
    public void trackPageView(Context context, Bundle params, String pageType, String pageSection, String pageSubSection) {

        // The normalised values are used both for the path and for the Firebase page fields, so
        // both back ends receive the same text.
        String pageTypeValue = TextHelper.removeAccents(pageType);
        String pageSectionValue = TextHelper.removeAccents(pageSection);
        String pageSubSectionValue = TextHelper.removeAccents(pageSubSection);

        String pageView = pageTypeValue + URL_SEPARATOR + pageSectionValue + URL_SEPARATOR + pageSubSectionValue;

        TrackingEvents.trackPage(context, pageView);

        // Writes the page fields into the caller's bundle, which changes it for the caller too.
        // Running this before sendScreenView is what puts those fields into the Google hit.
        logVirtualPageView(params, pageTypeValue, pageSectionValue, pageSubSectionValue);

        sendScreenView(params, pageView);
    }

    private void logVirtualPageView(Bundle params, String pageTypeValue, String pageSectionValue, String pageSubSectionValue) {
        params.putString(AnalyticsParams.PAGE_TYPE.getEvent(), pageTypeValue);
        params.putString(AnalyticsParams.PAGE_SECTION.getEvent(), pageSectionValue);
        params.putString(AnalyticsParams.PAGE_SUBSECTION.getEvent(), pageSubSectionValue);

        firebaseAnalytics.logEvent("virtualpageview", params);

    }

    private void sendScreenView(Bundle params, String pageView) {
        Map<String, String> googleParams = new HashMap<>();
        // Each value is turned into a string with toString(), so ints become "3" and booleans
        // "true". A key whose value is null throws NullPointerException here.
        for (String key : params.keySet()) {
            googleParams.put(key, params.get(key).toString());
        }

        // The screen name stays set on the shared tracker, so later hits from trackGoogleEvent
        // also carry it.
        googleTracker.setScreenName(pageView);

        googleTracker.send(new HitBuilders.ScreenViewBuilder()
                .setAll(googleParams)
                .build());

    }

}
