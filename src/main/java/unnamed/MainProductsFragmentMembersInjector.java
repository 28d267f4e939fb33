/*
 * Fills a MainProductsFragment's presenter and tracker fields from two providers. injectMembers
 * goes through injectFragment, which sets mPresenter first and mcdTracker second, with one get
 * call on each provider per injection.
 */
package unnamed;

import com.ralnotra.android.ui.products.MainProductsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainProductsFragmentMembersInjector implements MembersInjector<MainProductsFragment> {
  private Provider<MainProductsPresenter> presenterProvider;
  private Provider<AnalyticsTracker> trackerProvider;

  @Override
  public void injectMembers(MainProductsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MainProductsFragment mainProductsFragment) {
    injectPresenter(mainProductsFragment, presenterProvider.get());
    injectTracker(mainProductsFragment, trackerProvider.get());
  }

  /**
   * The static setters write the fragment fields directly, so those fields must be visible from
   * this package.
   */
  public static void injectPresenter(MainProductsFragment mainProductsFragment, MainProductsPresenter presenter) {
    mainProductsFragment.mPresenter = presenter;
  }

  public static void injectTracker(MainProductsFragment mainProductsFragment, AnalyticsTracker tracker) {
    mainProductsFragment.mcdTracker = tracker;
  }
}
