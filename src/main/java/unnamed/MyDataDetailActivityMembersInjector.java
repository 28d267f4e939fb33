package unnamed;

import com.ralnotra.android.ui.user.profile.mydata.MyDataActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter, favoriteRestaurantSitePreference, fireBaseAnalyticsManager
 * fields, taking one instance from each provider per injectMembers call.
 */
public final class MyDataDetailActivityMembersInjector implements MembersInjector<MyDataActivity> {
  private Provider<MyDataPresenter> presenterProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  @Override
  public void injectMembers(MyDataActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  public static void setPresenter(MyDataActivity instance, MyDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(MyDataActivity instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setFireBaseAnalyticsManager(MyDataActivity instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
