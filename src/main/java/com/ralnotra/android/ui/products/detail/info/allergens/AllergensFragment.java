/*
 * Shows a product's name and its allergens as a two-column list of names with icons. The presenter
 * is injected on attach, given this fragment as its view once the layout exists, and registered
 * only while the fragment is resumed. It calls back showAllergens with the allergen catalogue,
 * which is matched against the comma-separated ids stored on the product. Presenter state is saved
 * into and restored from the fragment's arguments bundle.
 */
package com.ralnotra.android.ui.products.detail.info.allergens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.AllergenData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.AllergenUtils;
import unnamed.AllergensPresenter;
import unnamed.AllergensView;

public class AllergensFragment extends BaseFragment implements AllergensView {

    @Inject
    public AllergensPresenter mPresenter;

    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.allergensLayout) LinearLayout mAllergensLayout;
    @BindView(R.id.nutritional_detail_allergens_table) LinearLayout mAllergensTableView;

    private ProductData product;

    /**
     * The product travels as a Parcelable under a fixed key, which onViewCreated reads back with
     * the same string.
     */
    public static AllergensFragment newInstance(ProductData productData) {
        Bundle args = new Bundle();
        args.putParcelable("com.ralnotra.android.NutritionalProductDetailFragment.PRODUCT_DATA_KEY", productData);

        AllergensFragment fragment = new AllergensFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection here runs before onViewCreated, which needs mPresenter to be set already.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_allergens_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        mPresenter.setView(this);
        product = (ProductData) getArguments()
                .getParcelable("com.ralnotra.android.NutritionalProductDetailFragment.PRODUCT_DATA_KEY");
        // restoreState reads the same arguments bundle that onPause writes to through saveState.
        mPresenter.restoreState(getArguments());
        mProductName.setText(product.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unregister();
        mPresenter.saveState(getArguments());
    }

    @Override
    public void showAllergens(List<AllergenData> allergenDataList) {
        // A null or blank allergen string hides the whole allergen section instead of building
        // rows.
        if (product.getAllergenics() != null && product.getAllergenics().trim().length() != 0) {
            String allergenItemText[] = product.getAllergenics().split(",");
            // Old rows are cleared first, so a repeated callback does not append duplicates.
            mAllergensTableView.removeAllViews();
            // each row holds two allergens
            for (int i = 0; i < allergenItemText.length; i++) {
                View allergenRow = LayoutInflater.from(getActivity()).inflate(R.layout.allergen_row, null);

                TextView allergen1 = (TextView) allergenRow.findViewById(R.id.allergen_row_1);
                // Each token is parsed as an int id. The id is used both to look up the name in
                // allergenDataList and to pick the left-hand icon.
                allergen1.setText(AllergenUtils.findAllergenName(allergenDataList,Integer.parseInt(allergenItemText[i])));
                allergen1.setCompoundDrawablesWithIntrinsicBounds(AllergenUtils.getAllergenIcon(Integer.parseInt(allergenItemText[i])), 0, 0, 0);

                // Together with the loop's own increment, this moves two items per row. For
                // example, "3,7,12" gives rows (3,7) and (12), and the last row has its second
                // cell hidden.
                i += 1;

                TextView allergen2 = (TextView) allergenRow.findViewById(R.id.allergen_row_2);
                if (i < allergenItemText.length) {
                    allergen2.setText(AllergenUtils.findAllergenName(allergenDataList,Integer.parseInt(allergenItemText[i])));
                    allergen2.setCompoundDrawablesWithIntrinsicBounds(AllergenUtils.getAllergenIcon(Integer.parseInt(allergenItemText[i])), 0, 0, 0);
                } else {
                    allergen2.setVisibility(View.GONE);
                }

                mAllergensTableView.addView(allergenRow);
            }
        } else {
            mAllergensLayout.setVisibility(View.GONE);
        }
    }
}
