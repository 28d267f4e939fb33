/*
 * Dagger MembersInjector for MyMcDonaldsActivity: injectMembers reads one value from each provider
 * and assigns it straight to the matching field, so those fields must be visible from this
 * package. The public static setters do the same single assignment and let a caller fill one field
 * without an injector instance.
 */
package unnamed;

import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's fireBaseAnalyticsManager, favoriteRestaurantSitePreference,
 * myMcdonaldsPresenter fields, taking one instance from each provider per injectMembers call.
 */
public final class MyMcDonaldsActivityMembersInjector implements MembersInjector<MyMcDonaldsActivity> {
  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<MyMcDonaldsPresenter> myMcdonaldsPresenterProvider;

  /**
   * Each call asks every provider again, so whether two activities share a presenter depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(MyMcDonaldsActivity instance) {
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setMyMcdonaldsPresenter(instance, myMcdonaldsPresenterProvider.get());
  }

  public static void setFireBaseAnalyticsManager(MyMcDonaldsActivity instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }

  public static void setFavoriteRestaurantSitePreference(MyMcDonaldsActivity instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setMyMcdonaldsPresenter(MyMcDonaldsActivity instance, MyMcDonaldsPresenter myMcdonaldsPresenter) {
    instance.myMcdonaldsPresenter = myMcdonaldsPresenter;
  }
}
