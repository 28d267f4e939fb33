/*
 * Implements Dagger's MembersInjector for ProfileActivity by writing three fields straight onto
 * the instance. injectMembers calls the static setters in turn (analytics, favourite site
 * preference, presenter), and each setter can also be called alone to set just one field.
 */
package unnamed;

import com.ralnotra.android.ui.user.profile.ProfileActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's fireBaseAnalyticsManager, favoriteRestaurantSitePreference,
 * mProfilePresenter fields, taking one instance from each provider per injectMembers call.
 */
public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  private Provider<IntegerPreference> favoriteRestaurantSitePreferenceProvider;

  private Provider<ProfilePresenter> mProfilePresenterProvider;

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Each provider decides whether get() builds a new object or returns a shared one; this class
    // only passes on what it gets.
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
    setFavoriteRestaurantSitePreference(instance, favoriteRestaurantSitePreferenceProvider.get());
    setProfilePresenter(instance, mProfilePresenterProvider.get());
  }

  public static void setFireBaseAnalyticsManager(ProfileActivity instance, AnalyticsTracker fireBaseAnalyticsManager) {
    // ProfileActivity is in another package, so these assignments compile only while its fields
    // are public.
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }

  public static void setFavoriteRestaurantSitePreference(ProfileActivity instance, IntegerPreference favoriteRestaurantSitePreference) {
    instance.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
  }

  public static void setProfilePresenter(ProfileActivity instance, ProfilePresenter mProfilePresenter) {
    instance.mProfilePresenter = mProfilePresenter;
  }
}
