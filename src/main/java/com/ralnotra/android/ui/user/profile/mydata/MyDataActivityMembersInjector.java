/*
 * Dagger member injection for MyDataActivity. The constructor keeps three providers. Each
 * injectMembers call asks every provider for an instance and writes it straight into the activity
 * through the static setters.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsTracker;
import unnamed.IntegerPreference;

/**
 * Fills the activity's presenter, favourite-site preference and tracker fields, taking one instance
 * from each provider per injectMembers call.
 */
public final class MyDataActivityMembersInjector implements MembersInjector<MyDataActivity> {
  private Provider<MyDataPresenter> presenterProvider;
  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;
  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  /**
   * The providers are stored, not called. An instance is taken from them only when injectMembers
   * runs.
   */
  public MyDataActivityMembersInjector(Provider<MyDataPresenter> presenterProvider,
      Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider,
      Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.favoriteRestaurantSitePreferenceProvider = favoriteRestaurantSitePreferenceProvider;
    this.fireBaseAnalyticsManagerProvider = fireBaseAnalyticsManagerProvider;
  }

  @Override
  public void injectMembers(MyDataActivity instance) {
    // Each get() hands back whatever the provider's binding gives, which may be a new or a shared
    // object. The activity keeps exactly that object.
    setPresenter(instance, presenterProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. The fields written here
   * must be visible from this package.
   */
  public static void setPresenter(MyDataActivity instance, MyDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(MyDataActivity instance, IntegerPreference preference) {
    instance.favoriteRestaurantSitePreference = preference;
  }

  public static void setFireBaseAnalyticsManager(MyDataActivity instance, AnalyticsTracker tracker) {
    instance.fireBaseAnalyticsManager = tracker;
  }
}
