package unnamed;

import com.ralnotra.android.ui.user.profile.mydata.MyDataFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter, fireBaseAnalyticsManager, favoriteRestaurantSitePreference
 * fields, taking one instance from each provider per injectMembers call.
 */
public final class MyDataFragmentMembersInjector implements MembersInjector<MyDataFragment> {
  private Provider<MyDataPresenter> presenterProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  @Override
  public void injectMembers(MyDataFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
  }

  public static void setPresenter(MyDataFragment instance, MyDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFireBaseAnalyticsManager(MyDataFragment instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }

  public static void setFavoriteRestaurantSitePreference(MyDataFragment instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }
}
