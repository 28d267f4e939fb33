/*
 * Dagger module that supplies application-wide objects built from the Application passed to its
 * constructor. The analytics tracker is assembled from the Google Analytics Tracker and
 * OneTrustHelper singletons here, plus a profile repository and an integer preference bound
 * elsewhere. Providers marked Singleton hand out one shared instance per component; the others
 * build a new object on every injection.
 */
package com.ralnotra.android.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ralnotra.android.R;

import dagger.Provides;

import javax.inject.Singleton;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.IntegerPreference;
import unnamed.FacebookLoginHelper;
import unnamed.LocationProvider;
import unnamed.OneTrustHelper;
import unnamed.PlanMcNificoAnimationManager;
import unnamed.PlanMcNificoAnimationManagerImpl;
import unnamed.UserProfileRepository;
import unnamed.TooltipPresenter;
import unnamed.ViewTooltipPresenter;

/**
 * Module providing application dependencies.
 */
@dagger.Module
public class AppModule
{
    /**
     * Set once by the constructor and returned by provideApplication, which the other providers
     * receive as a parameter.
     */
    private Application application;

    public AppModule(Application application)
    {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication()
    {
        return application;
    }

    @Provides
    @Singleton
    public PlanMcNificoAnimationManager provideContextProvider(Application application)
    {
        // Given the application context rather than an activity, so the singleton does not hold on
        // to a short-lived screen.
        return new PlanMcNificoAnimationManagerImpl(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public AnalyticsTracker provideAnalyticsManager(Application application, UserProfileRepository profileData,
                                             IntegerPreference cookiePreferences, Tracker tracker,
                                             OneTrustHelper oneTrustHelper){
        return new AnalyticsTrackerImpl(application.getApplicationContext(), profileData, cookiePreferences, tracker, oneTrustHelper);
    }

    /**
     * Not scoped, so each injection point gets its own helper instance.
     */
    @Provides
    public FacebookLoginHelper provideSessionCache()
    {
        return new FacebookLoginHelper();
    }

    @Provides
    public TooltipPresenter provideConfigProvider()
    {
        return new ViewTooltipPresenter();
    }

    /**
     * Unscoped as well: every injection constructs a new LocationProvider.
     */
    @Provides
    public LocationProvider provideAppStore(Application application)
    {
        return new LocationProvider(application);
    }

    /**
     * Create One trust Helper
     * @return One trust Helper
     */
    @Provides
    @Singleton
    public OneTrustHelper provideEventTracker()
    {
        return new OneTrustHelper();
    }
    
    /**
     * Create new {@link Tracker} based on {@link GoogleAnalytics} available to the current {@link Application}.
     *
     * @param application    Is the {@link Application} within which {@link Tracker} lives.
     * @return               Uniquely {@link Application}-bound {@link Tracker} Singleton
     */
    @Provides
    @Singleton
    public Tracker provideTracker(Application application)
    {
        // Google Analytics keeps one instance per application, and the Singleton scope ensures the
        // tracker below is created only once.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(application);
        // Hits queued on the device are sent every 100 seconds.
        googleAnalytics.setLocalDispatchPeriod(100);
        // The tracking id comes from the ga_trackingId string resource.
        Tracker tracker = googleAnalytics.newTracker(application.getString(R.string.ga_trackingId));
        // Screen views are not sent automatically for activities, and advertising-id collection
        // and uncaught-exception reporting are also off.
        tracker.enableAutoActivityTracking(false);
        tracker.enableAdvertisingIdCollection(false);
        tracker.enableExceptionReporting(false);
        // Hits are really sent, not just processed locally.
        googleAnalytics.setDryRun(false);
        return tracker;
    }
}
