/*
 * Dagger members injector that sets three fields on the offer detail item fragment: its presenter,
 * its analytics tracker and an integer preference for the favourite restaurant site. inject reads
 * one value from each provider and passes it to a static setter, and these setters assign the
 * fragment's fields directly.
 */
package unnamed;

import com.ralnotra.android.ui.offers.detail.OfferDetailItemFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDetailItemFragmentInjector implements MembersInjector {
  private Provider<OfferDetailPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((OfferDetailItemFragment) instance);
  }

  /**
   * Assignments run in a fixed order: presenter, then tracker, then preference, with each provider
   * queried once per injection.
   */
  public void inject(OfferDetailItemFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMcdTracker(instance, mcdTrackerProvider.get());
    injectFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
  }

  public static void injectPresenter(OfferDetailItemFragment instance,
      OfferDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMcdTracker(OfferDetailItemFragment instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }

  /**
   * Assigns the preference object as it is; no value is read from it at this point.
   */
  public static void injectFavoriteRestaurantSitePreference(
      OfferDetailItemFragment instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }
}
