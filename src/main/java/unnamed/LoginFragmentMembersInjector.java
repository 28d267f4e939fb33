package unnamed;

import com.ralnotra.android.ui.user.login.LoginFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter, favoriteRestaurantSitePreference, fireBaseAnalyticsManager
 * fields, taking one instance from each provider per injectMembers call.
 */
public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private Provider<LoginPresenter> presenterProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  @Override
  public void injectMembers(LoginFragment instance) {
    setPresenter(instance, presenterProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  public static void setPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFavoriteRestaurantSitePreference(LoginFragment instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setFireBaseAnalyticsManager(LoginFragment instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
