/*
 * Shows a product list in a RecyclerView and reports the tapped product to a parent listener. In
 * onAttach, dependencies are injected and the selection listener and navigator are found among the
 * parents. Once the view exists, the presenter is attached, the list is set up and the presenter
 * restores its state from the fragment arguments. The presenter is started on resume, then stopped
 * and saved into the same arguments bundle on pause, and it hands the list back through
 * showProducts.
 */
package com.ralnotra.android.ui.products.selector;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromotedData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.products.BaseListAdapter;

import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentNavigator;
import unnamed.PaddingItemDecoration;
import unnamed.ProductListAdapter;
import unnamed.ProductSelectionListener;
import unnamed.ProductsPresenter;
import unnamed.ProductsView2;

public class ProductSelectorFragment extends BaseFragment implements ProductsView2 {

    @BindView(R.id.item_list)
    RecyclerView mItemList;

    @Inject
    public ProductsPresenter mPresenter;

    private ProductSelectionListener selectionCallback;
    private FragmentNavigator navigationController;

    /**
     * Row taps go to onProductSelected; the position and image view are not used, and
     * promoted-item taps do nothing.
     */
    private BaseListAdapter.OnItemClickListener<ProductData> productClickListener = new BaseListAdapter.OnItemClickListener<ProductData>() {
        @Override
        public void onItemClick(ProductData item, int pos, ImageView imageView) {
            onProductSelected(item);
        }

        @Override
        public void onPromotedClick(PromotedData data) {

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here so that mPresenter is set before onViewCreated uses it.
        getAppComponent().inject(this);
        // Both lookups happen once per attach; onProductSelected later calls these fields directly
        // without checks.
        selectionCallback = findParent(ProductSelectionListener.class);
        navigationController = findParent(FragmentNavigator.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.products_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        setupRecyclerView();
        // The same arguments bundle is passed to saveState in onPause, so it serves as the
        // presenter's state store when the view is recreated.
        mPresenter.restoreState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.saveState(getArguments());
    }

    private void setupRecyclerView() {
        mItemList.setHasFixedSize(true);
        mItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        int paddingSize = getResources().getDimensionPixelSize(R.dimen.default_divider_size);
        // Adds one divider size of padding above and below each item; the decoration is registered
        // with setEnabled(false), so it starts switched off.
        PaddingItemDecoration mDecor = new PaddingItemDecoration(0, paddingSize, 0, paddingSize);
        mDecor.setBackgroundColor(getResources().getColor(R.color.default_divider));
        mDecor.setEnabled(false);
        mItemList.addItemDecoration(mDecor);
    }

    @Override
    public void showProducts(List<ProductData> products) {
        // Builds a new adapter on every call, so each delivery replaces the whole list rather than
        // updating the old one.
        ProductListAdapter adapter = new ProductListAdapter(getActivity(), products, productClickListener);
        mItemList.setAdapter(adapter);
    }

    public void onProductSelected(ProductData item) {
        // Sends the index stored under this key together with the product; getInt returns 0 if the
        // key is absent. Clearing the back stack afterwards takes the navigator back to its root.
        selectionCallback.onProductSelected(this.getArguments().getInt("com.ralnotra.android.ProductsListFragment.STATE_INDEX"), item);
        navigationController.clearBackStack();
    }
}
