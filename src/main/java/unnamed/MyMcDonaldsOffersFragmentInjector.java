/*
 * Dagger members injector that fills the presenter and analytics tracker fields of the offers
 * fragment. injectMembers casts the untyped instance and delegates to inject, which asks each
 * provider for a value, presenter first, and assigns it through the matching static helper. The
 * helpers can also be called on their own with values already at hand.
 */
package unnamed;

import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMcDonaldsOffersFragmentInjector implements MembersInjector {
  private Provider<MyMcDonaldsOffersPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not this fragment type fails here with ClassCastException.
    inject((MyMcDonaldsOffersFragment) instance);
  }

  public void inject(MyMcDonaldsOffersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void injectPresenter(MyMcDonaldsOffersFragment instance,
      MyMcDonaldsOffersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMcdTracker(MyMcDonaldsOffersFragment instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
