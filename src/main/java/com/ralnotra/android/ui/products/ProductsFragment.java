/*
 * Shows one level of the product catalogue in a two-column grid, driven by a presenter that pushes
 * results back through the view callbacks. Dependencies are injected in onAttach, the views and
 * swipe-to-refresh are wired in onViewCreated, and each onResume registers the presenter, restores
 * its state from the fragment arguments and starts the load chosen by the LoadState argument.
 * onPause unregisters and writes the state back into that same arguments Bundle. Taps on a
 * category open a new ProductsActivity for the next level, taps on a product open the detail
 * screen, and promoted entries open a web view in the host.
 */
package com.ralnotra.android.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromotedData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.products.detail.ProductDetailActivity;
import com.ralnotra.android.ui.webview.WebViewFragment;
import com.ralnotra.android.widget.GridRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.CategoryListAdapter;
import unnamed.FragmentNavigator;
import unnamed.MainProductsPresenter;
import unnamed.MainProductsView;
import unnamed.ProductListAdapter;
import unnamed.ProductsView;
import unnamed.SessionHolder;
import unnamed.SwipeRefreshHelper;

/**
 * Products fragment.
 */
public class ProductsFragment extends BaseFragment implements MainProductsView {

  @Inject public AnalyticsTracker mcdTracker;
  @Inject public MainProductsPresenter mPresenter;
  @BindView(R.id.item_list) GridRecyclerView mItemList;

  /**
   * Chooses which load onResume starts; it stays null when no arguments were given, and then
   * nothing is loaded.
   */
  private LoadState loadState;
  /**
   * Category id passed to loadSubCategories; it stays -1 when the argument is missing.
   */
  private int stateId = -1;
  private CategoryListAdapter categoryAdapter;
  private ProductListAdapter productAdapter;
  /**
   * The host, either parent fragment or activity, that receives the screen title; resolved in
   * onAttach.
   */
  private ProductsView categoryHolder;
  private SwipeRefreshHelper categoryRefresher;
  /**
   * Analytics parameters built when an adapter is first created. Until then it is null, which
   * makes trackScreen send nothing, and it is also handed on to the detail screen.
   */
  private Bundle trackingData;
  private FragmentNavigator navigator;

  /**
   * A category with no position opens another subcategory level, and one with a position opens its
   * product list. Both launch a new ProductsActivity rather than replacing this list.
   */
  private BaseListAdapter.OnItemClickListener<CategoryData> categoryListener = new BaseListAdapter.OnItemClickListener<CategoryData>() {
    @Override
    public void onItemClick(CategoryData category, int position, ImageView imageView) {
      if (category.getPosition() == null) {
        openSubcategory(category);
      } else {
        openProducts(category);
      }
    }

    @Override
    public void onPromotedClick(PromotedData promotedData) {
      openPromotion(promotedData);
    }
  };

  private BaseListAdapter.OnItemClickListener<ProductData> productListener = new BaseListAdapter.OnItemClickListener<ProductData>() {
    @Override
    public void onItemClick(ProductData product, int position, ImageView imageView) {
      // The detail screen gets the presenter's whole selected category, not just this product, so
      // it can page through all of its products starting at position.
      openProductDetail(mPresenter.getSelectedCategory(), position, imageView);
    }

    @Override
    public void onPromotedClick(PromotedData promotedData) {
      openPromotion(promotedData);
    }
  };

  /**
   * The state and id travel in the arguments Bundle, so they survive re-creation and are read back
   * by readArguments.
   */
  public static ProductsFragment newInstance(LoadState state, int id) {
    Bundle args = new Bundle();
    args.putSerializable("com.ralnotra.android.ProductsFragment.STATE_KEY", state);
    args.putInt("com.ralnotra.android.ProductsFragment.STATE_ID_KEY", id);
    ProductsFragment productsFragment = new ProductsFragment();
    productsFragment.setArguments(args);
    return productsFragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    getAppComponent().inject(this);
    // Resolved after injection. getDependency throws if neither the parent fragment nor the
    // activity implements the role, so a wrong host fails at attach time.
    navigator = (FragmentNavigator) getDependency(FragmentNavigator.class);
    categoryHolder = (ProductsView) getDependency(ProductsView.class);
    readArguments();
  }

  /**
   * The host that plays the given role: the parent fragment when it has it, else the activity.
   */
  private Object getDependency(Class<?> role) {
    // The parent fragment is checked first, so a nested fragment uses it even when the activity
    // also implements the role. isInstance is false for null, so a top-level fragment falls
    // through to the activity.
    if (role.isInstance(getParentFragment())) {
      return getParentFragment();
    }
    if (role.isInstance(getActivity())) {
      return getActivity();
    }
    throw new IllegalStateException(getActivity() + " must implement " + role.getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.products_layout, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views are bound before the presenter gets this view, because its callbacks touch mItemList
    // and categoryRefresher.
    ButterKnife.bind(this, view);
    mPresenter.setView(this);

    categoryRefresher = new SwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));
    // A pull-to-refresh always reloads top-level categories, whatever the LoadState is.
    categoryRefresher.setListener(this::refresh);
    categoryRefresher.init();
    // Read again here as well as in onAttach; repeating it does no harm because it only copies the
    // argument values.
    readArguments();
    setupItemList();
  }

  private void refresh() {
    mPresenter.loadCategories();
  }

  private void readArguments() {
    // Without arguments both fields keep their previous values, which start as null and -1.
    if (getArguments() != null) {
      loadState = (LoadState) getArguments().getSerializable("com.ralnotra.android.ProductsFragment.STATE_KEY");
      stateId = getArguments().getInt("com.ralnotra.android.ProductsFragment.STATE_ID_KEY", -1);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration comes before the loads below so their results can reach this view; unregister
    // in onPause pairs with it.
    mPresenter.register();
    if (getArguments() != null && loadState != null) {
      // State saved by onPause into this same Bundle is restored before loading, so returning to
      // the screen continues from the presenter's saved state.
      mPresenter.restoreState(getArguments());
      switch (loadState) {
        case CATEGORY:
          mPresenter.loadCategories();
          break;
        // Both deeper levels load by id; for example, stateId 12 gives loadSubCategories(12).
        // CATEGORY ignores the id.
        case SUBCATEGORY:
        case PRODUCTS:
          mPresenter.loadSubCategories(stateId);
          break;
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.unregister();
    if (getArguments() != null) {
      mPresenter.saveState(getArguments());
    }
  }

  private void setupItemList() {
    mItemList.setHasFixedSize(true);
    mItemList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
  }

  @Override
  public void showCategories(List<CategoryData> categories) {
    // Only stops the refresh indicator; this callback does not change the grid.
    categoryRefresher.stopRefreshing();
  }

  @Override
  public void showSelectedCategory(CategoryData categoryData) {
    categoryRefresher.stopRefreshing();
    categoryHolder.showTitle(categoryData.getName());
    // Subcategories win: when a category has both, only the subcategory grid is shown. With
    // neither, only the title changes.
    boolean hasSubs = categoryData.getSubcategories() != null && !categoryData.getSubcategories().isEmpty();
    boolean hasProds = categoryData.getProducts() != null && !categoryData.getProducts().isEmpty();
    PromotedData promotedData = categoryData.getPromotion();
    if (hasSubs) {
      // The first result creates the adapter, tracks the screen and attaches the adapter to the
      // grid. Later results only replace the items and the promotion, so tracking happens once per
      // adapter.
      if (categoryAdapter == null) {
        categoryAdapter = new CategoryListAdapter(getActivity(), categoryData.getSubcategories(), categoryListener);
        if (promotedData != null) {
          if (categoryAdapter != null) {
            categoryAdapter.setPromotedData(promotedData);
          }
        }
        // Stores the category name so that a product-level trackScreen can later build its
        // slash-joined path from it.
        SessionHolder.setToken(categoryData.getName());
        trackingData = mcdTracker.buildParams();
        trackScreen(categoryData, LoadState.SUBCATEGORY);
        mItemList.setAdapter(categoryAdapter);
      } else {
        if (promotedData != null) {
          if (categoryAdapter != null) {
            categoryAdapter.setPromotedData(promotedData);
          }
        }
        categoryAdapter.setItems(categoryData.getSubcategories());
      }
    } else if (hasProds) {
      if (productAdapter == null) {
        productAdapter = new ProductListAdapter(getActivity(), categoryData.getProducts(), productListener);
        if (promotedData != null) {
          if (productAdapter != null) {
            productAdapter.setPromotedData(promotedData);
          }
        }
        trackingData = mcdTracker.buildParams();
        trackScreen(categoryData, LoadState.PRODUCTS);
        mItemList.setAdapter(productAdapter);
      } else {
        if (promotedData != null) {
          if (productAdapter != null) {
            productAdapter.setPromotedData(promotedData);
          }
        }
        productAdapter.setItems(categoryData.getProducts());
      }
    }
  }

  /**
   * Sends one page view for the given level; without tracking data nothing is sent.
   */
  private void trackScreen(CategoryData categoryData, LoadState loadState) {
    if (trackingData != null) {
      String screenName = "";
      String subTrack = "";

      switch (loadState) {
        case PRODUCTS:
          screenName = "listado_productos";
          // Product screens track the token and name joined by a slash; for example, token Drinks
          // and name Coffee give Drinks/Coffee. If either is null, subTrack stays empty.
          if (categoryData.getName() != null && SessionHolder.getToken() != null) {
            subTrack = SessionHolder.getToken() + "/" + categoryData.getName();
          }
          break;
        case SUBCATEGORY:
          screenName = "portada";
          if (categoryData.getName() != null) {
            subTrack = categoryData.getName();
          }
          break;
      }
      mcdTracker.trackPageView(getActivity(), trackingData, screenName, "productos", subTrack);
    }
  }

  @Override
  public void showError(Throwable error) {
    categoryRefresher.stopRefreshing();
    // Every load error shows the same no-data dialog; the error itself is not inspected.
    CustomDialog.builder(getActivity()).setDescriptionRes(R.string.no_data).show();
  }

  @Override
  public void showEmpty() {
    //NO - OP
  }

  public void openSubcategory(CategoryData categoryData) {
    openProductsActivity(LoadState.SUBCATEGORY, categoryData.getCategoryId());
  }

  public void openProducts(CategoryData categoryData) {
    openProductsActivity(LoadState.PRODUCTS, categoryData.getCategoryId());
  }

  private void openProductsActivity(LoadState mode, int id) {
    Intent intent = new Intent(getActivity(), ProductsActivity.class);
    intent.putExtra("ProductsMode", mode);
    intent.putExtra("IdKey", id);
    getActivity().startActivity(intent);
    // Passing 0 and 0 turns off the window animation, so the next level appears in place.
    getActivity().overridePendingTransition(0, 0);
  }

  public void openProductDetail(CategoryData category, int position, ImageView imageView) {
    ProductDetailActivity.start(getActivity(), category, imageView, position, trackingData);
  }

  public void openPromotion(PromotedData promData) {
    // The web view fragment is built from the promotion's image URL and title and placed in the
    // products_root_frame container through the host navigator.
    navigator.showFragmentAt(WebViewFragment.newInstance(promData.getImageUrl(), promData.getTitle()), R.id.products_root_frame, true);
  }

  /**
   * The catalogue level this fragment shows; SUBCATEGORY and PRODUCTS both load by id in onResume.
   */
  public enum LoadState {
    CATEGORY, SUBCATEGORY, PRODUCTS
  }
}
