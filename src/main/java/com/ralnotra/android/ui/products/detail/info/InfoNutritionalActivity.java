/*
 * Hosts one product info screen chosen by an int extra. It reads the product and nutrition objects
 * from the launching intent, picks either the allergen list or the nutrition table fragment,
 * titles the custom toolbar to match, and places the fragment in the frame. Back from the toolbar
 * or from the device closes the screen with a slide-down exit animation.
 */
package com.ralnotra.android.ui.products.detail.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.products.detail.info.allergens.AllergensFragment;
import com.ralnotra.android.ui.products.detail.info.nutritional.NutritionalFragment;

public class InfoNutritionalActivity extends NavigableActivity {

    @BindView(R.id.toolbar) protected Toolbar mToolbarNutritional;
    @BindView(R.id.toolbar_title_text) protected TextView mToolbarTitle;

    private ProductData product;
    private NutritionalData nutritionalData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nutritional_activity_layout );
        // Binding must follow setContentView, since the toolbar views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
         // With no extras, no fragment is shown and the toolbar is left unset.
         if (extras != null) {
             product = (ProductData) extras.getSerializable("ProductData");
             nutritionalData = (NutritionalData) extras.getSerializable("NutritionalData");
             showFragment(extras.getInt("extratypeinfo"));
         }
    }

    private void showFragment(int typeInfo) {
        BaseFragment fragment;
        String toolbarTitle;
        // type 1 shows the allergens, any other type the nutritional table
        if (typeInfo != 1) {
            fragment = NutritionalFragment.newInstance(product, nutritionalData);
            toolbarTitle = getString(R.string.product_nutritional_info);
        } else {
            fragment = AllergensFragment.newInstance(product);
            toolbarTitle = getString(R.string.product_info_alergic);
        }

        // The toolbar is set up before the fragment is swapped in, so the title matches the
        // content from the start.
        setupToolbar(toolbarTitle);

        replaceFragment(fragment, R.id.nutritional_frame, false);
    }

    public void setupToolbar(String title) {
        setSupportActionBar(mToolbarNutritional);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar's own title is blanked so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        mToolbarTitle.setText(title);
        mToolbarNutritional.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This is called after finish so that the slide-down animation applies to this screen
        // closing.
        finish();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

}
