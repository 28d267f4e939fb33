/*
 * Entry activity for incoming deep links. It registers itself as the injected handler's listener
 * and gives the handler the section names from string resources. It then passes the intent's data
 * URI to the handler, or opens the splash screen when the intent has no data. The handler calls
 * back the open methods below. Most of them start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and a
 * section-specific extra, then finish this activity. onDestroy unregisters from the handler.
 */
package com.ralnotra.android.ui.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.DaggerActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.products.ProductsActivity;
import com.ralnotra.android.ui.products.ProductsFragment;
import com.ralnotra.android.ui.products.detail.ProductDetailActivity;
import com.ralnotra.android.ui.splash.SplashActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.WebViewActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DeepLinkHandler;
import unnamed.DeepLinkListener;

public class DeeplinkActivity extends DaggerActivity implements DeepLinkListener {

    /**
     * Injected in injectDependencies through the app component, so it is usable from onCreate on.
     */
    @Inject public DeepLinkHandler mPresenter;

    @Inject public AnalyticsTracker mcdTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);

        // Registered before handleDeepLink runs so that any callback the handler makes lands on
        // this activity.
        mPresenter.setListener(this);

        Intent myIntent = getIntent();
        // With a null intent, nothing is handled and the activity just shows its layout.
        if (myIntent != null) {
            // The arguments are positional, so reordering them changes which section string fills
            // each parameter of setPaths.
            mPresenter.setPaths(getString(R.string.deeplink_section_user),
                    getString(R.string.deeplink_section_restaurant),
                    getString(R.string.deeplink_section_category),
                    getString(R.string.deeplink_section_product),
                    getString(R.string.deeplink_section_promo),
                    getString(R.string.deeplink_section_promo_chefs),
                    getString(R.string.deeplink_section_promo_mycombo),
                    getString(R.string.deeplink_section_otp),
                    getString(R.string.deeplink_section_login),
                    getString(R.string.deeplink_section_promo_summercalendar),
                    "DECEMBER2020",
                    getString(R.string.deeplink_section_offers),
                    getString(R.string.deeplink_section_delivery),
                    getString(R.string.deeplink_section_promo_springcalendar),
                    getString(R.string.deeplink_section_foryou),
                    getString(R.string.deeplink_section_mcfamily),
                    getString(R.string.deeplink_section_addChildren),
                    getString(R.string.deeplink_section_poll),
                    getString(R.string.deeplink_section_poll_clr_mcauto),
                    getString(R.string.deeplink_gaming));
            if (myIntent.getData() != null) {
                mPresenter.handleDeepLink(myIntent.getData().toString());
            } else {
                openSplash();
            }
        }
    }

    /**
     * Unregistering after super.onDestroy() keeps the handler from calling back into a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregister();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    /**
     * This and the next three openers do not call finish; the manifest's noHistory keeps this
     * activity out of the back stack behind them.
     */
    @Override
    public void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
    }

    @Override
    public void openPlanMcNificoOffer() {
        Intent i = new Intent(this, PlanMcNificoOfferDetailActivity.class);
        i.putExtra("FROM_SPLASH", false);
        startActivity(i);
    }

    @Override
    public void openProductDetail(int id, ArrayList<ProductData> products) {
        ProductDetailActivity.startWithProducts(this, id, products);
    }

    @Override
    public void openSubcategory(String id) {
        // A null id is ignored; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        if (id != null) {
            Intent i = new Intent(this, ProductsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("IdKey", Integer.parseInt(id));
            i.putExtra("ProductsMode", ProductsFragment.LoadState.SUBCATEGORY);
            startActivity(i);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing HomeActivity in the task and clears the
     * activities above it, instead of stacking a second copy; finish() then removes this activity.
     */
    @Override
    public void openPromoNotAvailable() {
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXTRA_PROMO_NOT_AVAILABLE", true);
        startActivity(i);
        finish();
    }

    /**
     * The osl argument is not used; the result is the same as opening MyDataActivity with
     * CLEAR_TOP.
     */
    @Override public void openMyData(int osl) {
        Intent i = new Intent(this, MyDataActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openLogin() {
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void openOffers() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("OFFER_DEEPLINK", true);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openOfferDetail(int id) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("OFFER_DEEPLINK", true);
        i.putExtra("OFFER_DEEPLINK_DETAIL", id);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openRestaurants() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("RESTAURANT_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openRestaurantDetail(int id) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("RESTAURANT_DEEPLINK", 0);
        i.putExtra("RESTAURANT_DETAIL_ID", id);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override public void openProfile() {
        MyDataActivity.start(this);
        finish();
    }

    @Override
    public void openProfileData() {
        MyDataActivity.start(this);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openCategories() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("CATEGORY_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openDelivery() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("DELIVERY_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openForYou() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("FORYOU_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openMcFamily() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("MCFAMILY_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openAddChildren() {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("ADDCHILDREN_DEEPLINK", 0);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * The extra keys are plain string literals, so they must match the names the receiving
     * activity reads exactly, character for character.
     */
    @Override
    public void openPollMcAuto(long id) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("POLL_MCAUTO_DEEPLINK", 0);
        i.putExtra("POLL_MCAUTO_DEEPLINK_ID", id);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void openPollMcAutoOfferRedeemed(long id) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("POLL_MCAUTO_OFFER_REDEEMED_DEEPLINK", 0);
        i.putExtra("POLL_MCAUTO_OFFER_REDEEMDED_DEEPLINK_ID", id);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Opened with an empty title string and the given URL.
     */
    @Override
    public void openWebView(String url) {
        WebViewActivity.start(this, "", url);
        finish();
    }

    /**
     * The PositiveListener is a method reference to finish, so tapping accept finishes this
     * activity and then dismisses the dialog. The title and button use the Builder defaults, and
     * the text is the default error string.
     */
    @Override
    public void showErrorDialog() {
        CustomDialog.builder(this)
                .setDefaultErrorText()
                .setPositiveListener(this::finish)
                .buildAndShow();
    }
}
