/*
 * Hosts a ProductsFragment built from the launch intent's mode and id. When the fragment side
 * calls showTitle, the toolbar is set up with an up arrow and the title goes into a separate
 * TextView. Back and up both finish the activity, with a slide-out animation only when the intent
 * asked for animation.
 */
package com.ralnotra.android.ui.products;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;

import unnamed.ProductsView;

public class ProductsActivity extends NavigableActivity implements ProductsView {

    @BindView(R.id.toolbar_product) Toolbar mToolbarProduct;
    @BindView(R.id.toolbar_title) protected TextView mToolbarTitle;

    private ProductsFragment fragment;

    private String title;
    private ProductsFragment.LoadState loadState;
    private boolean animate;
    /**
     * Stays 0, with loadState null and animate false, when the intent has no extras.
     */
    private int productId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products_activity_layout);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The mode is sent as a Serializable enum by MainProductsFragment, so it is read back
            // with a cast.
            loadState = (ProductsFragment.LoadState) extras.getSerializable("ProductsMode");
            animate = extras.getBoolean("AnimationKey", false);
            // A missing "IdKey" reads as 0.
            productId = extras.getInt("IdKey");
        }

        // The fragment is built and placed on every onCreate, using the values read above.
        showFragment();
    }

    private void showFragment() {
        fragment = ProductsFragment.newInstance(loadState, productId);
        replaceFragment(fragment, R.id.products_frame, false);
    }

    @Override
    public void showTitle(String title) {

        this.title = title;

        // The toolbar becomes the action bar on each call. Its own title is blanked so only
        // mToolbarTitle shows the text.
        setSupportActionBar(mToolbarProduct);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbarTitle.setText(title);
        // The up arrow goes through onBackPressed, so it exits the same way as the system back
        // key.
        mToolbarProduct.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // stay/out_right reverses the in_right/stay used to open this screen; without animate,
        // both transitions are disabled.
        finish();
        if (animate) {
            overridePendingTransition(R.anim.stay, R.anim.out_right);
        } else {
            overridePendingTransition(0, 0);
        }
    }
}
