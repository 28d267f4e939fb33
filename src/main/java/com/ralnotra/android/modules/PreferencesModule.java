/*
 * Turns one private SharedPreferences file into typed preference wrappers for Dagger injection.
 * Each wrapper is built from the same SharedPreferences together with its own name string. All
 * wrappers are @Singleton, so every injection of a given wrapper type receives the same object.
 * Dagger binds by return type, not by method name, so a method such as
 * provideRedeemKioskPreference is the binding for GamingPreferences.
 */
package com.ralnotra.android.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import unnamed.ConfigPreference;
import unnamed.DailyRefreshStore;
import unnamed.DataSource;
import unnamed.FilterRepository;
import unnamed.GamingPreferences;
import unnamed.InfoPreference;
import unnamed.IntegerPreference;
import unnamed.LocalePreferences;
import unnamed.LoginStateRepository;
import unnamed.NotLoggedRestaurantPreference;
import unnamed.OfferPreferences;
import unnamed.UtmTracker;

@Module
public class PreferencesModule {

    @Provides
    public SharedPreferences provideSharedPreferences(Application application) {
        // Unscoped, but Context.getSharedPreferences returns the same cached object for a given
        // file name within a process, so all wrappers share one underlying store. MODE_PRIVATE
        // limits the file to this app, and changing the file name would point every wrapper at a
        // new, empty file.
        return application.getSharedPreferences("com.ralnotra.android.PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public FilterRepository provideFilterPreference(SharedPreferences sharedPreferences) {
        // The second argument is the name string this wrapper is constructed with. Each provider
        // passes a different string, so the wrappers are told apart even though they share one
        // file.
        return new FilterRepository(sharedPreferences, "filter_preference");
    }

    @Provides
    @Singleton
    public NotLoggedRestaurantPreference provideNotLoggedRestaurantPreference(SharedPreferences sharedPreferences) {
        return new NotLoggedRestaurantPreference(sharedPreferences, "not_logged_restaurant_preference");
    }

    @Provides
    @Singleton
    public LoginStateRepository provideNotLoggedTrackerPreference(SharedPreferences sharedPreferences) {
        return new LoginStateRepository(sharedPreferences, "not_logged_tracker_preference");
    }

    @Provides
    @Singleton
    public DataSource provideSessionDataPreference(SharedPreferences sharedPreferences) {
        return new DataSource(sharedPreferences, "session_data_preference");
    }

    @Provides
    @Singleton
    public ConfigPreference provideConfigPreference(SharedPreferences sharedPreferences) {
        return new ConfigPreference(sharedPreferences, "config_preference");
    }

    @Provides
    @Singleton
    public InfoPreference provideCachePreference(SharedPreferences sharedPreferences) {
        return new InfoPreference(sharedPreferences, "cache_preference");
    }

    @Provides
    @Singleton
    public GamingPreferences provideRedeemKioskPreference(SharedPreferences sharedPreferences) {
        // The string is used exactly as written. Changing its spelling would hand
        // GamingPreferences a different name than before.
        return new GamingPreferences(sharedPreferences, "reedem_kiosk_preference");
    }

    @Provides
    @Singleton
    public DailyRefreshStore provideLastGeoNotificationPreference(SharedPreferences sharedPreferences) {
        return new DailyRefreshStore(sharedPreferences, "last_geo_notification_preference");
    }

    @Provides
    @Singleton
    public OfferPreferences provideLegalNotificationPreference(SharedPreferences sharedPreferences) {
        return new OfferPreferences(sharedPreferences, "legal_notification_preference");
    }

    @Provides
    @Singleton
    public LocalePreferences provideGeofenceMcautoPreference(SharedPreferences sharedPreferences) {
        return new LocalePreferences(sharedPreferences, "geofence_mcauto_preference");
    }

    @Provides
    @Singleton
    public IntegerPreference provideFavoriteRestaurantSitePreference(SharedPreferences sharedPreferences) {
        // This is the IntegerPreference that InteractorsModule passes to
        // GetFavoriteSiteFromBBDDInteractor.
        return new IntegerPreference(sharedPreferences, "favorite_restaurant_site_preference");
    }

    @Provides
    @Singleton
    public UtmTracker provideUtmDataPreference(SharedPreferences sharedPreferences) {
        return new UtmTracker(sharedPreferences, "utm_data_preference");
    }
}
