/*
 * Dagger members injector for the offer detail activity that sets its single analytics tracker
 * field: injectMembers casts the generic instance, inject obtains a tracker from the provider, and
 * the static helper performs the assignment.
 */
package unnamed;

import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDetailActivityInjector implements MembersInjector {
  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(Object instance) {
    // An instance of any other type fails here with ClassCastException.
    inject((OfferDetailActivity) instance);
  }

  public void inject(OfferDetailActivity instance) {
    injectMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void injectMcdTracker(OfferDetailActivity instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
