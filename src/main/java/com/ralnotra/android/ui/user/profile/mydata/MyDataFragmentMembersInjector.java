/*
 * Dagger member injection for MyDataFragment, covering the same three fields as the activity's
 * injector. injectMembers reads each provider and writes the result into the fragment through the
 * static setters.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsTracker;
import unnamed.IntegerPreference;

/**
 * Fills the fragment's presenter, favourite-site preference and tracker fields, taking one instance
 * from each provider per injectMembers call.
 */
public final class MyDataFragmentMembersInjector implements MembersInjector<MyDataFragment> {
  private Provider<MyDataPresenter> presenterProvider;
  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;
  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  /**
   * Calls every provider's get() on each run, so injecting the same fragment again replaces all
   * three fields.
   */
  @Override
  public void injectMembers(MyDataFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  /**
   * Static, so a single field can be set directly. The fields written here must be visible from
   * this package.
   */
  public static void setPresenter(MyDataFragment instance, MyDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(MyDataFragment instance, IntegerPreference preference) {
    instance.favoriteRestaurantSitePreference = preference;
  }

  public static void setFireBaseAnalyticsManager(MyDataFragment instance, AnalyticsTracker tracker) {
    instance.fireBaseAnalyticsManager = tracker;
  }
}
