/*
 * Fills the map fragment's presenter and tracker fields from their providers on each injection,
 * presenter first. The static setters let either dependency be placed on the fragment directly
 * without a provider.
 */
package unnamed;

import com.ralnotra.android.ui.locator.map.LocatorMapFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocatorMapFragmentInjector implements MembersInjector<LocatorMapFragment> {
  private Provider<RestaurantLocatorPresenter> presenterProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  @Override
  public void injectMembers(LocatorMapFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LocatorMapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(
      LocatorMapFragment instance, RestaurantLocatorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(LocatorMapFragment instance, AnalyticsTracker tracker) {
    instance.mcdTracker = tracker;
  }
}
