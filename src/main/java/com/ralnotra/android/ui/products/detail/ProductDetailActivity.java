/*
 * Shows a list of products as swipeable tabbed pages, opened at a chosen index. The two static
 * starters pack the list, index and title into the Intent, and onCreate reads them back, builds
 * the pager adapter, selects the start page and sets the toolbar title. On Lollipop and later the
 * screen is entered through a shared-element transition from the tapped image and left by
 * reversing it. Older versions use slide animations instead.
 */
package com.ralnotra.android.ui.products.detail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.ProductDetailPagerAdapter;
import androidx.core.app.ActivityOptionsCompat;

public class ProductDetailActivity extends NavigableActivity {
  @Inject
  public AnalyticsTracker mcdTracker;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title_text) protected TextView mToolbarTitle;
  @BindView(R.id.item_pager) CustomViewPager viewPager;
  @BindView(R.id.tabs) public TabLayout tabLayout;
  @BindView(R.id.imageLayout) View mFrameAnimation;

  private ProductDetailPagerAdapter pagerAdapter;

  private int currentIndex;
  private ArrayList<ProductData> productsData;
  private Bundle intentExtras;
  private boolean enableAnimation = false;

  /**
   * The category's products are cast to ArrayList for the extra, so they must be a Parcelable
   * ArrayList. The analyticsBundle entries are merged into the extras so the pager adapter
   * receives them too.
   */
  public static void start(Activity activity, CategoryData categoryData, View productImageView, int currentIndex, Bundle analyticsBundle) {
    Intent intent = new Intent(activity, ProductDetailActivity.class);
    intent.putParcelableArrayListExtra("PRODUCTS_DATA_KEY", (ArrayList) categoryData.getProducts());
    intent.putExtra("CURRENT_ITEM_INDEX_KEY", currentIndex);
    intent.putExtra("TITLE_KEY", categoryData.getName());
    intent.putExtras(analyticsBundle);

    // The animation flag records which entry path was taken, so onCreate can show the image frame
    // and tell the pager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      intent.putExtra("PRODUCTS_ENABLE_ANIMATION", true);
      // The tapped image is shared under the transition name profile, which the entering layout's
      // view has to match for the views to connect.
      activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, productImageView, "profile").toBundle());
    } else {
      intent.putExtra("PRODUCTS_ENABLE_ANIMATION", false);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.in_right, R.anim.stay);
    }
  }

  /**
   * Starts from outside the category flow, with no analytics extras and no animation flag, so
   * enableAnimation stays false. The title comes from the product at position, so position must be
   * a valid index into productList.
   */
  public static void startWithProducts(Activity activity, int position, ArrayList<ProductData> productList) {
    Intent intent = new Intent(activity, ProductDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putParcelableArrayListExtra("PRODUCTS_DATA_KEY", productList);
    intent.putExtra("CURRENT_ITEM_INDEX_KEY", position);
    intent.putExtra("TITLE_KEY", productList.get(position).getName());
    activity.startActivity(intent);
  }

  @Override
  public void injectDependencies() {
    getAppComponent().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.product_detail_activity_layout);
    ButterKnife.bind(this);

    intentExtras = getIntent().getExtras();
    if (intentExtras != null) {
      productsData = intentExtras.getParcelableArrayList("PRODUCTS_DATA_KEY");
      // A missing index key reads as 0, the first page.
      currentIndex = intentExtras.getInt("CURRENT_ITEM_INDEX_KEY");
      enableAnimation = intentExtras.getBoolean("PRODUCTS_ENABLE_ANIMATION", false);
      // The pager is built before selectPage because setCurrentItem needs an adapter to move to a
      // page.
      setupPager(productsData);
      selectPage(currentIndex);
    }

    // Runs even without extras, in which case the title is empty.
    setupToolbar(readTitle());

    initAnimation();
  }

  private String readTitle() {
    String title = "";
    if (intentExtras != null) {
      title = intentExtras.getString("TITLE_KEY", "");
    }
    return title;
  }

  private void initAnimation() {
    startEnterAnimation();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void startEnterAnimation() {
    // The image frame is shown only when the screen was entered through the shared-element path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (enableAnimation) {
        mFrameAnimation.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setupToolbar(String title) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The action bar's own title is blanked so that only the custom title view shows text.
    getSupportActionBar().setTitle("");

    mToolbarTitle.setText(title);

    toolbar.setNavigationOnClickListener(this::onNavigateUp);
  }

  private void onNavigateUp(View v) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Mirrors the entry: on Lollipop and later the shared transition is reversed, and otherwise
    // the activity finishes and slides out to the right.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      supportFinishAfterTransition();
    } else {
      finish();
      overridePendingTransition(R.anim.stay, R.anim.out_right);
    }
  }

  public void setupPager(List<ProductData> products) {
    // The adapter gets !enableAnimation and a fresh copy of the extras, so its Bundle is separate
    // from the activity's. This method is reached only when extras exist.
    pagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager(),
        tabLayout,
        products,
        !enableAnimation,
        new Bundle(intentExtras),
        mcdTracker,
        readTitle(),
        getApplicationContext());
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  public void selectPage(int page) {
    viewPager.setCurrentItem(page);
  }
}
