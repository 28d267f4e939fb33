/*
 * Shows one featured product's image, name and description, read from the "extraproduct" argument,
 * in a single item layout. onViewCreated binds the views, reads the argument and then fills them,
 * so the views keep their layout defaults when no product was passed.
 */
package com.ralnotra.android.ui.products.importantProducts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.BaseFragment;

import unnamed.ImageUtils;

public class ImportanProductFragment extends BaseFragment {

    @BindView(R.id.product_important_name_text)
    protected TextView mNameText;

    @BindView(R.id.product_important_des_text)
    protected TextView mDesText;

    @BindView(R.id.product_important_image)
    protected ImageView mImage;

    @BindView(R.id.product_important_iwant_text)
    protected TextView mIWantButton;

    private ProductData product;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.product_important_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before bindProduct, which writes to these fields.
        ButterKnife.bind(this, view);

        // Order matters: product is read from the arguments before bindProduct uses it.
        loadProductArguments();
        bindProduct();

    }


    private void loadProductArguments() {
        if (this.getArguments() != null) {

            product = this.getArguments().getParcelable("extraproduct");
        }
    }

    private void bindProduct() {
        // Without arguments or the extra, product stays null and nothing is set.
        if (product != null) {

            ImageUtils.loadImageWithLogo(getActivity(), product.getImage(), mImage, 10);


            mNameText.setText(product.getName());
            mDesText.setText(product.getDescription());

        }
    }


}
