/*
 * Fills the presenter and tracker fields of a DeliveryFragment from the two Dagger providers given
 * to the constructor. injectMembers casts the untyped instance and delegates to injectFragment,
 * which takes one value from each provider per call and assigns it through the static setters. The
 * setters also allow assigning a field directly, without providers.
 */
package unnamed;

import com.ralnotra.android.ui.delivery.DeliveryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFragmentMembersInjector implements MembersInjector {
  private Provider<DeliveryPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public DeliveryFragmentMembersInjector(Provider<DeliveryPresenter> presenterProvider,
      Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    DeliveryFragment deliveryFragment = (DeliveryFragment) instance;
    injectFragment(deliveryFragment);
  }

  public void injectFragment(DeliveryFragment fragment) {
    setPresenter(fragment, presenterProvider.get());
    setMcdTracker(fragment, mcdTrackerProvider.get());
  }

  public static void setPresenter(DeliveryFragment instance,
      DeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setMcdTracker(DeliveryFragment instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
