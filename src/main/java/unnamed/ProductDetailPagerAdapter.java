/*
 * Pages through product details with one ProductDetailPageFragment per product, and reports a page
 * view each time a tab is selected. Every fragment is built in the constructor, so getItem and
 * getCount only read that prebuilt list, and later changes to products do not add or remove pages.
 * The selected tab position doubles as the product index, so the tabs must be in the same order as
 * the products. Analytics values are written into the arguments Bundle that was also passed to
 * each newInstance call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.products.detail.page.ProductDetailPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPagerAdapter extends FragmentStatePagerAdapter
        implements TabLayout.OnTabSelectedListener {

  private TabLayout tabs;

  private List<ProductData> products = new ArrayList<>();
  private final List<Fragment> pages = new ArrayList<>();
  private Bundle arguments;
  private Context context;
  private AnalyticsTracker tracker;
  private String categoryPath;

  public ProductDetailPagerAdapter(FragmentManager fragmentManager,
                                         TabLayout tabs,
                                         List<ProductData> products,
                                         boolean enableAnimation,
                                         Bundle arguments, AnalyticsTracker tracker,
                                         String categoryPath, Context context) {

    super(fragmentManager);

    this.tabs = tabs;
    this.products = products;
    this.arguments = arguments;
    this.context = context;
    this.tracker = tracker;
    this.categoryPath = categoryPath;

    for (ProductData data : products) {
      pages.add(ProductDetailPageFragment.newInstance(data, enableAnimation, arguments, categoryPath));
    }

    // Tracking is driven only by tab selection callbacks.
    tabs.addOnTabSelectedListener(this);
  }


  public ProductData getSelectedProduct() {
    // If no tab is selected, getSelectedTabPosition returns -1 and get throws
    // IndexOutOfBoundsException.
    return products.get(tabs.getSelectedTabPosition());
  }

  @Override
  public Fragment getItem(int position) {
    return pages.get(position);
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    trackSelection();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  private void trackSelection(){

    // Removes the navigation keys so they are not sent with the page view. Any other keys in the
    // Bundle stay.
    arguments.remove("PRODUCT_DATA_KEY");
    arguments.remove("PRODUCT_IMAGE_KEY");
    arguments.remove("PRODUCTS_DATA_KEY");
    arguments.remove("CURRENT_ITEM_INDEX_KEY");
    arguments.remove("TITLE_KEY");
    arguments.remove("PRODUCTS_ENABLE_ANIMATION");

    String productName = getSelectedProduct().getName();
    arguments.putString(AnalyticsParams.PRODUCT_NAME.getEvent(), TextHelper.removeAccents(productName));
    if (categoryPath != null) {
      // For example, "/burgers/beef" splits into "", "burgers" and "beef", and "burgers" fills
      // both the category and subcategory keys. A path with no slash gives one element and adds
      // nothing.
      String[] category = categoryPath.split("/");
      if (category.length > 1 && category[1] != null) {
        arguments.putString(AnalyticsParams.PRODUCT_CATEGORY.getEvent(), TextHelper.removeAccents(category[1]));
        arguments.putString(AnalyticsParams.PRODUCT_SUBCATEGORY.getEvent(), TextHelper.removeAccents(category[1]));
      }
    }
    arguments.putInt(AnalyticsParams.PRODUCT_ID.getEvent(), getSelectedProduct().getId());

    if (context != null){
      // Slashes become underscores, so "/burgers/beef" is sent as "_burgers_beef". Nothing is
      // reported while context is null.
      tracker.trackPageView(context, arguments, "producto_detalle", "productos", categoryPath.replace("/","_"));
    }
  }

}
