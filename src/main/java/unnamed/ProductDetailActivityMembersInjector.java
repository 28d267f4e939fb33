/*
 * Injects an AnalyticsTracker into ProductDetailActivity's mcdTracker field. injectMembers
 * delegates to injectActivity, which gets one tracker from trackerProvider per call.
 */
package unnamed;

import com.ralnotra.android.ui.products.detail.ProductDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
  private Provider<AnalyticsTracker> trackerProvider;

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ProductDetailActivity productDetailActivity) {
    injectTracker(productDetailActivity, trackerProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance.
   */
  public static void injectTracker(ProductDetailActivity productDetailActivity, AnalyticsTracker tracker) {
    productDetailActivity.mcdTracker = tracker;
  }
}
