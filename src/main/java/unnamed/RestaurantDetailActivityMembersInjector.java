/*
 * Sets the presenter and tracker fields of a RestaurantDetailActivity. injectMembers takes one
 * value from each provider and passes it to a static setter, and each setter can also be called
 * directly to assign its field by hand.
 */
package unnamed;

import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantDetailActivityMembersInjector implements MembersInjector<RestaurantDetailActivity> {
  private Provider<RestaurantDetailPresenter> presenterProvider;
  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(RestaurantDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void injectPresenter(RestaurantDetailActivity instance, RestaurantDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMcdTracker(RestaurantDetailActivity instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
