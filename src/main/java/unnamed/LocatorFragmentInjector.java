/*
 * Sets the fragment's tracker field from its provider whenever members are injected; the static
 * injectTracker lets a tracker be set directly.
 */
package unnamed;

import com.ralnotra.android.ui.locator.LocatorFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocatorFragmentInjector implements MembersInjector<LocatorFragment> {
  private Provider<AnalyticsTracker> trackerProvider;

  @Override
  public void injectMembers(LocatorFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LocatorFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(LocatorFragment instance, AnalyticsTracker tracker) {
    instance.mcdTracker = tracker;
  }
}
