/*
 * Injects a ProductsPresenter into ProductSelectorFragment's mPresenter field. injectMembers
 * delegates to injectFragment, which asks presenterProvider for one presenter per call.
 */
package unnamed;

import com.ralnotra.android.ui.products.selector.ProductSelectorFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectorFragmentMembersInjector implements MembersInjector<ProductSelectorFragment> {
  private Provider<ProductsPresenter> presenterProvider;

  @Override
  public void injectMembers(ProductSelectorFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProductSelectorFragment productSelectorFragment) {
    injectPresenter(productSelectorFragment, presenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectPresenter(ProductSelectorFragment productSelectorFragment, ProductsPresenter presenter) {
    productSelectorFragment.mPresenter = presenter;
  }
}
