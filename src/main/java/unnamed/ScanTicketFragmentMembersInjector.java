/*
 * Dagger member injector: injectMembers hands each provider's value to a static setter that writes
 * straight into the fragment's field, so a setter can also be called on its own.
 */
package unnamed;

import com.ralnotra.android.ui.user.profile.scan.camera.ScanTicketFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter, favoriteRestaurantSitePreference, fireBaseAnalyticsManager
 * fields, taking one instance from each provider per injectMembers call.
 */
public final class ScanTicketFragmentMembersInjector implements MembersInjector<ScanTicketFragment> {
  private Provider<ScanTicketPresenter> presenterProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  @Override
  public void injectMembers(ScanTicketFragment instance) {
    // The presenter is set first, then the preference, then analytics. Whether each get() builds a
    // new object or returns a shared one depends on the provider's scope.
    setPresenter(instance, presenterProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  /**
   * Static, so a component can set this one field without an injector instance. No null check is
   * made, so a null presenter is stored as it comes.
   */
  public static void setPresenter(ScanTicketFragment instance, ScanTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(ScanTicketFragment instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setFireBaseAnalyticsManager(ScanTicketFragment instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
