/*
 * Injects a MainProductsPresenter and an AnalyticsTracker into ProductsFragment using providers
 * supplied to the constructor. injectFragment sets mPresenter first and mcdTracker second, with
 * one get call on each provider per injection.
 */
package unnamed;

import com.ralnotra.android.ui.products.ProductsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsFragmentMembersInjector implements MembersInjector<ProductsFragment> {
  private Provider<MainProductsPresenter> presenterProvider;
  private Provider<AnalyticsTracker> trackerProvider;

  /**
   * The providers are only stored here, and get is called only when a fragment is injected.
   */
  public ProductsFragmentMembersInjector(Provider<MainProductsPresenter> presenterProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProductsFragment productsFragment) {
    injectPresenter(productsFragment, presenterProvider.get());
    injectTracker(productsFragment, trackerProvider.get());
  }

  public static void injectPresenter(ProductsFragment productsFragment, MainProductsPresenter presenter) {
    productsFragment.mPresenter = presenter;
  }

  /**
   * Like injectPresenter, this writes the field directly and needs no injector instance.
   */
  public static void injectTracker(ProductsFragment productsFragment, AnalyticsTracker tracker) {
    productsFragment.mcdTracker = tracker;
  }
}
