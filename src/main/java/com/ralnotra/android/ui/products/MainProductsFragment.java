/*
 * Shows top-level product categories in a two-column grid, loaded through MainProductsPresenter.
 * The list is filled on view creation, on pull-to-refresh and on retry. The presenter is
 * registered in onCreate and unregistered in onDestroy, so it outlives view recreation. Its state
 * is saved into the arguments bundle in onPause and restored from it in onResume. Tapping a
 * category opens ProductsActivity: in SUBCATEGORY mode when the category's position is null,
 * otherwise in PRODUCTS mode. The activity receives the category id and a flag that picks the
 * slide-out animation on exit.
 */
package com.ralnotra.android.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.widget.GridRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.MainProductsPresenter;
import unnamed.MainProductsView;
import unnamed.SwipeRefreshHelper;

public class MainProductsFragment extends BaseFragment implements MainProductsView {

    public static final String TAG = "MainProductsFragment";

    @Inject
    public MainProductsPresenter mPresenter;
    @Inject
    public AnalyticsTracker mcdTracker;

    @BindView(R.id.item_list) GridRecyclerView mItemList;
    @BindView(R.id.layoutNoConnection) View layoutNoConnection;

    private MainProductsAdapter adapter;
    private SwipeRefreshHelper refreshHelper;
    /**
     * Created once, so every adapter built by this fragment gets the same listener instance.
     */
    private MainProductsAdapter.OnCategoryClickListener itemClickListener = this::onCategoryClicked;

    /**
     * An empty Bundle is still set, so getArguments() returns non-null when passed to saveState
     * and restoreState.
     */
    public static MainProductsFragment newInstance() {
        final Bundle args = new Bundle();
        final MainProductsFragment mFragment = new MainProductsFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so mPresenter exists by the time onCreate registers it.
        getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.register();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.categories_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, because setupList and the presenter's view calls use the bound
        // fields.
        ButterKnife.bind(this, view);
        mPresenter.setView(this);

        refreshHelper = new SwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));
        refreshHelper.setListener(this::reloadCategories);
        // Pull-to-refresh calls reloadCategories, which repeats the same presenter load.
        refreshHelper.init();

        setupList();

        // A fresh load runs every time the view is created, not only on the first creation.
        mPresenter.loadCategories();
    }

    private void reloadCategories() {
        mPresenter.loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.restoreState(getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.saveState(getArguments());
    }

    private void setupList() {
        mItemList.setHasFixedSize(true);
        // The second argument is the span count: two columns.
        mItemList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void onCategoryClicked(CategoryData data, int position) {
        // A null position marks a category with subcategories; any value sends the user straight
        // to its products.
        if (data.getPosition() == null) {
            openSubcategories(data);
        } else {
            openProducts(data);
        }
    }

    @Override
    public void showCategories(List<CategoryData> data) {
        // Each successful load ends the refresh spinner and hides the no-connection layout.
        refreshHelper.stopRefreshing();
        hideNoConnection();
        // The adapter is built once. After view recreation, the new RecyclerView has no adapter,
        // so the existing adapter is attached again.
        if (adapter == null) {
            adapter = new MainProductsAdapter(getActivity(), data, itemClickListener, mcdTracker);
            mItemList.setAdapter(adapter);
        } else {
            adapter.setCategories(data);
            if (mItemList.getAdapter() != adapter) {
                mItemList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showSelectedCategory(CategoryData category) {

    }

    @Override
    public void showError(Throwable error) {
        // An error only stops the spinner. The no-connection layout appears only through
        // showEmpty.
        refreshHelper.stopRefreshing();
    }

    public void openSubcategories(CategoryData data) {
        openProductsScreen(ProductsFragment.LoadState.SUBCATEGORY, data.getCategoryId());
    }

    public void openProducts(CategoryData data) {
        openProductsScreen(ProductsFragment.LoadState.PRODUCTS, data.getCategoryId());
    }

    /**
     * These extra keys must match what ProductsActivity reads: "ProductsMode" as a Serializable,
     * "IdKey" as an int, and "AnimationKey" as a boolean. A value of true makes its back action
     * slide out to the right.
     */
    private void openProductsScreen(ProductsFragment.LoadState state, int id) {
        Intent intent = new Intent(getActivity(), ProductsActivity.class);
        intent.putExtra("ProductsMode", state);
        intent.putExtra("IdKey", id);
        intent.putExtra("AnimationKey", true);
        getActivity().startActivity(intent);
        // The new screen slides in from the right while this one stays put.
        getActivity().overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    @Override
    public void showEmpty() {
        layoutNoConnection.setVisibility(View.VISIBLE);
    }

    public void hideNoConnection() {
        layoutNoConnection.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRetry) public void onClickRetry() {
        // The error layout is hidden before reloading, and it stays hidden unless showEmpty is
        // called again.
        hideNoConnection();
        mPresenter.loadCategories();
    }
}
