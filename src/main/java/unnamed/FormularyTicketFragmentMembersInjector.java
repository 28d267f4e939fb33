/*
 * Dagger members injector for the manual ticket form fragment: it gives the fragment its
 * presenter, the favourite restaurant site preference and an analytics tracker, each from its own
 * provider.
 */
package unnamed;

import com.ralnotra.android.ui.user.profile.scan.formulary.FormularyTicketFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter, favoriteRestaurantSitePreference, fireBaseAnalyticsManager
 * fields, taking one instance from each provider per injectMembers call.
 */
public final class FormularyTicketFragmentMembersInjector implements MembersInjector<FormularyTicketFragment> {
  private Provider<FormularyTicketPresenter> presenterProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  @Override
  public void injectMembers(FormularyTicketFragment instance) {
    // Fields are set in this fixed order, and each get may create a new instance, depending on the
    // provider's scope.
    setPresenter(instance, presenterProvider.get());
    // FormularyTicketPresenter holds its own reference to this preference and loads it when
    // sending a ticket; the fragment and the presenter share one instance only if the provider
    // returns a shared one.
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  public static void setPresenter(FormularyTicketFragment instance, FormularyTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(FormularyTicketFragment instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setFireBaseAnalyticsManager(FormularyTicketFragment instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
