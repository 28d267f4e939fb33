/*
 * Injects a NutritionalPresenter and an AnalyticsTracker into a ProductDetailPageFragment. Both
 * providers come in through the constructor. injectFragment sets the presenter first and the
 * tracker second, with one get call on each per injection.
 */
package unnamed;

import com.ralnotra.android.ui.products.detail.page.ProductDetailPageFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPageFragmentMembersInjector implements MembersInjector<ProductDetailPageFragment> {
  private Provider<NutritionalPresenter> presenterProvider;
  private Provider<AnalyticsTracker> trackerProvider;

  /**
   * Neither provider is checked here. A null provider only fails with NullPointerException when
   * injectFragment calls get.
   */
  public ProductDetailPageFragmentMembersInjector(Provider<NutritionalPresenter> presenterProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ProductDetailPageFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProductDetailPageFragment productDetailPageFragment) {
    injectPresenter(productDetailPageFragment, presenterProvider.get());
    injectTracker(productDetailPageFragment, trackerProvider.get());
  }

  /**
   * Both setters are static and write the fragment fields directly.
   */
  public static void injectPresenter(ProductDetailPageFragment productDetailPageFragment, NutritionalPresenter presenter) {
    productDetailPageFragment.presenter = presenter;
  }

  public static void injectTracker(ProductDetailPageFragment productDetailPageFragment, AnalyticsTracker tracker) {
    productDetailPageFragment.mcdTracker = tracker;
  }
}
