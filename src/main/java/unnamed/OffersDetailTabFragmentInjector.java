/*
 * Dagger members injector that gives the offers detail tab fragment its analytics tracker. The
 * provider comes in through the constructor; inject asks it for a tracker on each call, and the
 * static helper writes the fragment's field.
 */
package unnamed;

import com.ralnotra.android.ui.offers.detail.OffersDetailTabFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersDetailTabFragmentInjector implements MembersInjector {
  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public OffersDetailTabFragmentInjector(Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((OffersDetailTabFragment) instance);
  }

  public void inject(OffersDetailTabFragment instance) {
    injectMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void injectMcdTracker(OffersDetailTabFragment instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
