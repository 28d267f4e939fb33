/*
 * Hosts the home tabs and serves as the HomePresenter's view. onCreate binds the views, hands the
 * SDK config to the presenter, builds the tabs through HomeTabsController and then reads the
 * launch intent's extras. The presenter answers through the HomeView callbacks (profile, banner,
 * prompts, errors, geofences), and the lifecycle is passed on: onResume registers the presenter,
 * resumes the tabs and asks for the profile and the location, and onPause undoes this in the
 * opposite order. Because createIntent reuses a running instance, later intents arrive in
 * onNewIntent and go through the same handleIntent. Results from the locator, the offer detail and
 * the profile screen come back in onActivityResult and reach the presenter or the offers page.
 */
package com.ralnotra.android.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.GeofencingRestaurantData;
import com.ralnotra.android.data.GeofencingRestaurantsData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.ui.common.ToolbarActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;
import com.ralnotra.android.ui.geofencing.GeofenceTransitionsIntentService;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;
import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;
import com.ralnotra.android.widget.CustomViewPager;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import unnamed.HomePresenter;
import unnamed.HomeTabsController;
import unnamed.HomeView;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;
import com.ralnotra.android.data.NewData;
import com.ralnotra.android.ui.front.FrontFragment;
import com.ralnotra.android.ui.front.news.NewsPageFragment;
import unnamed.OfferCallback;
import unnamed.OneTrustHelper;

/**
 * Main screen: the five home tabs under the user toolbar. The presenter loads the profile and
 * decides which prompt (legal terms, onboarding, newsletter, site change) comes up.
 */
public class HomeActivity extends ToolbarActivity implements HomeView, HomeTabsController.TabSelectionListener,
        OfferCallback, NewsPageFragment.OnNewClickListener {

    /**
     * Positions in the TabLayout that handleIntent and selectDefaultTab select. They must match
     * the order in which HomeTabsController builds its pages, since onActivityResult casts the
     * page at TAB_OFFERS to MyMcDonaldsOffersFragment.
     */
    public static final int TAB_FRONT = 0;
    public static final int TAB_OFFERS = 1;
    public static final int TAB_DELIVERY = 2;
    public static final int TAB_PRODUCTS = 3;
    public static final int TAB_FOR_YOU = 4;

    /**
     * Set by launchWithProfileCall: the profile is fetched again even after the first load.
     */
    private static final String EXTRA_PROFILE_CALL = "EXTRA_PROFILE_CALL";

    /**
     * Request code LocatorActivity.startForResult uses.
     */
    private static final int LOCATOR_REQUEST = 10;

    /**
     * Filled when injectDependencies runs. presenter must be set before onCreate calls
     * presenter.setView, or that call fails.
     */
    @Inject
    public HomePresenter presenter;
    @Inject
    public AnalyticsTracker mcdTracker;
    @Inject
    public OneTrustHelper oneTrustManager;

    /**
     * Filled by ButterKnife.bind in onCreate through HomeActivity_ViewBinding, and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.item_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.home_banner)
    View banner;
    @BindView(R.id.home_loading)
    View loadingView;

    /**
     * Each setupTabs call replaces this with a new controller. reloadTabs therefore removes the
     * old controller's listeners from the views first.
     */
    private HomeTabsController tabsController;

    private int currentPage;

    private int tabPosition;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // An existing home screen comes to the front, and the screens above it close.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Opens home and finishes the caller. refresh asks home to fetch the profile again.
     */
    public static void launchWithProfileCall(Activity activity, boolean refresh) {
        Intent intent = createIntent(activity);
        // Stored as a boolean. handleIntent reloads only when it is true, so refresh false opens
        // home without an extra profile call.
        intent.putExtra(EXTRA_PROFILE_CALL, refresh);
        activity.startActivity(intent);
        // The caller is closed, so pressing back on home does not return to it.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before setupTabs, which hands viewPager and tabLayout to the controller;
        // without binding they would still be null.
        ButterKnife.bind(this);
        // The view is attached before any presenter call that may call back into it.
        presenter.setView(this);
        // The SDK's app config as the splash fetched it; the home part holds the drive-thru restaurants.
        presenter.applyConfig(Tracker.getInstance(this).getMo2oConfigApp());
        setupTabs();
        // The toolbar starts with no profile; showProfile later passes the loaded profile to the
        // same method.
        showUserProfile(null);
        // The extras are read only after the tabs exist, because the deep links select tabs and
        // may ask the controller to refresh offers.
        handleIntent(getIntent());
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent for any later reads.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before requestProfile and requestLocation give the presenter work; onPause
        // unregisters it after pausing the tabs.
        presenter.register();
        tabsController.onResume();
        // Runs on every resume, so coming back to home asks the presenter for the profile again.
        presenter.requestProfile();
        requestLocation();
    }

    /**
     * A restaurant chosen in the locator is saved as the guest's favourite; an offer detail
     * (OfferDetailActivity.startForResult, request 1313) that closes with 1212 reloads the offers;
     * saved profile data (MyDataActivity.startForResult, request 340) is shown again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches exclude each other, so only the first matching request and result pair is
        // handled. Only RESULT_OK counts here, so a locator closed with back leaves the favourite
        // unchanged.
        if (requestCode == LOCATOR_REQUEST && resultCode == RESULT_OK) {
            presenter.setFavoriteBronze();
        } else if (requestCode == 1313 && resultCode == 1212) {
            ((MyMcDonaldsOffersFragment) tabsController.getPage(TAB_OFFERS)).refreshOffers();
        } else if (requestCode == 340 && resultCode == RESULT_OK) {
            presenter.reloadProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tabs pause before the presenter unregisters, the reverse of onResume.
        tabsController.onPause();
        presenter.unregister();
    }

    @Override
    public void onDestroy() {
        // The controller's timer and pages are stopped before super.onDestroy tears the activity
        // down.
        tabsController.stopTimer();
        tabsController.onDestroy();
        super.onDestroy();
    }

    private void setupTabs() {
        // Builds a new controller over the same pager and tabs on every call.
        tabsController = new HomeTabsController(this, viewPager, tabLayout);
        // The listener is set before setup, so any selection reported while the pages are built
        // already reaches this activity.
        tabsController.setListener(this);
        tabsController.setup();
    }

    /**
     * Extras from login, logout, launchWithProfileCall and the deep links. A login or a profile
     * call loads the profile again, a login or logout the tabs too; the deep links select their
     * tab or open their screen (the polls: the config's poll page).
     */
    private void handleIntent(Intent intent) {
        // An intent with no extras changes nothing.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        // LOGIN is checked both here and in the next condition. A login therefore turns auto load
        // on, requests the profile, and also reloads the profile and the tabs.
        if (intent.getBooleanExtra("LOGIN", false) || intent.getBooleanExtra(EXTRA_PROFILE_CALL, false)) {
            presenter.setAutoLoad(true);
            presenter.requestProfile();
        }
        if (intent.getBooleanExtra("LOGOUT", false) || intent.getBooleanExtra("LOGIN", false)) {
            presenter.reloadProfile();
            reloadTabs();
        }
        // The deep link checks are separate ifs, so an intent that carries several keys selects
        // each tab in turn and the last one wins. For example, OFFER_DEEPLINK together with
        // FORYOU_DEEPLINK ends on tab 4.
        if (intent.hasExtra("OFFER_DEEPLINK")) {
            selectTab(TAB_OFFERS);
            if (intent.hasExtra("OFFER_DEEPLINK_DETAIL")) {
                // Only the presence of the key starts the refresh; a missing or non-int value is
                // read as 0.
                tabsController.refreshOffers(intent.getIntExtra("OFFER_DEEPLINK_DETAIL", 0));
            }
        }
        if (intent.hasExtra("CATEGORY_DEEPLINK")) {
            selectTab(TAB_PRODUCTS);
        }
        if (intent.hasExtra("DELIVERY_DEEPLINK")) {
            selectTab(TAB_DELIVERY);
        }
        if (intent.hasExtra("FORYOU_DEEPLINK")) {
            selectTab(TAB_FOR_YOU);
        }
        if (intent.hasExtra("RESTAURANT_DEEPLINK")) {
            // Without a restaurant id the locator opens without a restaurant chosen.
            if (intent.hasExtra("RESTAURANT_DETAIL_ID")) {
                LocatorActivity.startWithId(this, intent.getIntExtra("RESTAURANT_DETAIL_ID", 0));
            } else {
                LocatorActivity.startWithAnimation(this);
            }
        }
        if (intent.hasExtra("MCFAMILY_DEEPLINK")) {
            FamilyActivity.start(this);
        }
        if (intent.hasExtra("ADDCHILDREN_DEEPLINK")) {
            RegisterKidsActivity.start(this, new Bundle(), false);
        }
        if (intent.hasExtra("POLL_MCAUTO_DEEPLINK") || intent.hasExtra("POLL_MCAUTO_OFFER_REDEEMED_DEEPLINK")) {
            WebViewActivity.start(this, "", presenter.getConfigStore().load().getMenuUrl());
        }
        if (intent.getBooleanExtra("EXTRA_PROMO_NOT_AVAILABLE", false)) {
            CustomDialog.builder(this).setDescriptionRes(R.string.home_promo_not_available).show();
        }
    }

    private void selectTab(int position) {
        // getTabAt returns null for a position outside the tabs, and that position is then
        // ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Builds the tab pages again, so each page loads its data anew.
     */
    public void reloadTabs() {
        // The selection is read before the tabs are rebuilt. Only positions above 0 are selected
        // again, so the front tab and -1 (nothing selected) are skipped.
        int selected = tabLayout.getSelectedTabPosition();
        // Without removing them, the previous controller would keep receiving tab and page events
        // alongside the new one.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.clearOnPageChangeListeners();
        setupTabs();
        if (selected > 0) {
            selectTab(selected);
        }
    }

    public void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The device's last fix goes to the presenter, which asks for the restaurants around it.
     */
    private void requestLocation() {
        // Either fine or coarse permission is enough. With neither, nothing is asked and the
        // presenter gets no location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation may deliver null when no fix is cached, and that null is passed on
            // unchanged. Tying the listener to this activity drops it once the activity stops.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> presenter.updateLocation(location));
        }
    }

    /**
     * Each restaurant becomes a fence of its radius; entering or leaving one starts
     * GeofenceTransitionsIntentService.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void addGeofences(GeofencingRestaurantsData restaurants) {
        // INITIAL_TRIGGER_ENTER makes a fence that the device is already inside fire at once.
        GeofencingRequest.Builder request = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        for (GeofencingRestaurantData restaurant : restaurants.getRestaurants()) {
            // The restaurant id becomes the fence's request id, which lets a transition be matched
            // back to its restaurant. Adding a fence whose id is already registered replaces the
            // old fence.
            request.addGeofence(new Geofence.Builder().setRequestId(String.valueOf(restaurant.getRestaurantId()))
                    .setCircularRegion(restaurant.getLatitude(), restaurant.getLongitude(), restaurant.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build());
        }
        // Building a GeofencingRequest with no fences throws, so an empty list registers nothing.
        if (!restaurants.getRestaurants().isEmpty()) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call.
            // FLAG_MUTABLE lets the location service add the transition data to it.
            PendingIntent transitions = PendingIntent.getService(this, 0, new Intent(this, GeofenceTransitionsIntentService.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            LocationServices.getGeofencingClient(this).addGeofences(request.build(), transitions);
        }
    }

    public void selectDefaultTab() {
        // Selects the front tab and also has the controller show its first page.
        selectTab(TAB_FRONT);
        tabsController.selectFirstPage();
    }

    @Override
    protected void onUserTextClicked() {
        presenter.openHome();
    }

    @Override
    public void setCurrentPage(int position) {
        currentPage = position;
    }

    @Override
    public void setTabPosition(int position) {
        tabPosition = position;
    }

    @Override
    public void showMessage(long createdAt, int action) {
        // Date expects createdAt in milliseconds since the epoch. The day is formatted in the
        // default locale's date style.
        String date = DateFormat.getDateInstance().format(new Date(createdAt));
        // Action 1 is tracked as a created profile; any other value is tracked as an update.
        mcdTracker.trackEvent2("user", action == 1 ? "profile_created" : "profile_updated", date);
    }

    @Override
    public void showPromoCode(String promoCode) {
        // A null or empty code shows no dialog.
        if (!TextUtils.isEmpty(promoCode)) {
            CustomDialog.builder(this).setDescriptionText(promoCode).show();
        }
    }

    @Override
    public void setBannerVisible(boolean visible) {
        banner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProfile(UserProfileData profile) {
        showUserProfile(profile);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showOfferError() {
        CustomDialog.builder(this).setDefaultErrorText().show();
    }

    /**
     * A logged-in user's name opens the profile data screen.
     */
    @Override
    public void showHome() {
        MyDataActivity.startForResult(this);
    }

    @Override
    public void showLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void showError() {
        CustomDialog.builder(this).setDefaultErrorText().show();
    }

    @Override
    public String getUserIdentifier() {
        return new DeviceIdProvider(this).getDeviceId();
    }

    @Override
    public void showLegalConsent() {
        startActivity(new Intent(this, WelcomeOnboardingActivity.class).putExtra("extra.show.on.home", true));
    }

    @Override
    public void showOnboarding() {
        CustomDialog.builder(this).setDescriptionRes(R.string.home_onboarding_message).show();
    }

    /**
     * Yes subscribes the user to the newsletter; no keeps the choice open for the next time.
     */
    @Override
    public void showNewsletter() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.home_newsletter_message)
                .setPositiveTextRes(R.string.yes)
                .setNegativeTextRes(R.string.no)
                .setPositiveListener(() -> presenter.setMarketingConsent(true))
                .setCancelListener(() -> presenter.markOnboardingSeen())
                .show();
    }

    @Override
    public void showSiteChange() {
        // The banner stays visible until setBannerVisible(false) is called. A tap opens the
        // locator for a result, which comes back in onActivityResult under LOCATOR_REQUEST.
        banner.setVisibility(View.VISIBLE);
        banner.setOnClickListener(v -> LocatorActivity.startForResult(this));
    }

    /**
     * The profile could not be refreshed: the stored one is shown instead.
     */
    @Override
    public void showRefreshed() {
        presenter.reloadProfile();
    }

    @Override
    public void openMyMcDonalds() {
        MyMcDonaldsActivity.launch(this);
    }

    /**
     * A news page of the front tab was tapped: the front tab opens it as it opens its banner.
     */
    @Override
    public void onNewSelected(NewData demandData, int position) {
        // Each attached FrontFragment receives the tap; if none is attached, the tap is dropped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FrontFragment) {
                ((FrontFragment) fragment).onBannerClick(demandData);
            }
        }
    }
}
