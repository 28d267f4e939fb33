/*
 * Shows one restaurant's detail screen and serves as the view for a presenter that holds the data
 * and makes the decisions. onCreate binds the views and hands the launch extras to the presenter.
 * It then asks the presenter to load characteristics, favourite state and offers, and the
 * presenter answers through the show callbacks, which fill text, lists, floating buttons,
 * snackbars and dialogs. Button taps log an analytics event and are forwarded to the presenter.
 * The favourite flag decides which result goes back to the caller on back. register is called on
 * create and on resume, and unregister on pause.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.Province;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.common.dialog.LoadingDialog;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import unnamed.OfferClickListener;
import unnamed.OfferRecyclerAdapter;
import unnamed.RestaurantDetailPresenter;
import unnamed.RestaurantDetailView;
import androidx.core.content.ContextCompat;
import unnamed.SessionHelper;
import unnamed.ShareUtils;
import unnamed.TextHelper;

public class RestaurantDetailActivity extends NavigableActivity implements RestaurantDetailView, OfferClickListener {

    @BindView(R.id.toolbar_title_text)
    protected TextView toolbarTitle;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.restaurant_detail_title)
    protected TextView tvTitle;

    @BindView(R.id.textOfferRestaurant)
    protected TextView textOfferRestaurant;

    @BindView(R.id.restaurant_detail_description)
    protected TextView tvDescription;

    @BindView(R.id.restaurant_detail_phone)
    protected TextView tvPhone;

    @BindView(R.id.rvCharacteristics)
    protected RecyclerView rvCharacteristics;

    @BindView(R.id.rvOffers)
    protected RecyclerView rvOffers;

    @BindView(R.id.restaurant_favorite_fab)
    protected FloatingActionButton fab;

    @BindView(R.id.main_content)
    protected View mainContent;

    @BindView(R.id.buttonMoreOffers)
    protected View buttonMoreOffers;

    @BindView(R.id.viewScroll)
    protected NestedScrollView viewScroll;

    @BindView(R.id.restaurant_mcauto)
    FloatingActionButton restaurantMcAuto;

    /**
     * Injected in injectDependencies, which also gives the presenter this activity as both its
     * view and its context.
     */
    @Inject
    public RestaurantDetailPresenter presenter;

    @Inject
    public AnalyticsTracker mcdTracker;
    private OfferRecyclerAdapter offersAdapter;
    private LinearLayoutManager offersLayoutManager;
    /**
     * Set by both the favourite-added and favourite-removed callbacks; onBackPressed turns it into
     * the activity result.
     */
    private boolean favorited = false;
    private LoadingDialog loadingDialog;
    /**
     * Parameters built by the tracker in onCreate and reused for the page-view event.
     */
    private Bundle trackingBundle;

    /**
     * Launches for a result with request code 11, carrying the restaurant under KEY_DATA and the
     * register flag under KEY_FROM_REGISTER; onBackPressed sets the result that comes back.
     */
    public static void start(Activity activity, RestaurantData restaurantData,
            boolean isFromRegister) {
        Intent intent = new Intent(activity, RestaurantDetailActivity.class);
        intent.putExtra("KEY_DATA", restaurantData);
        intent.putExtra("KEY_FROM_REGISTER", isFromRegister);
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.restaurante_detail_activity);

        // Views are bound before any presenter call so that callbacks from the presenter find
        // these fields already set.
        bindViews();
        // The extras are handed over before any load is requested.
        presenter.readArguments(getIntent().getExtras());
        presenter.register();
        setupToolbar();

        presenter.loadCharacteristics();
        presenter.checkIfFavorite();
        presenter.loadOffers();

        // Tracking comes last, and trackView skips the page view if the presenter has no
        // restaurant name by then.
        trackingBundle = mcdTracker.buildParams();
        trackView();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.setContext(this);
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so each resume registers again; on first launch
        // register has also already run in onCreate.
        presenter.register();
        presenter.loadSessionId();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
        // Sets the exit animation for the transition that follows pausing.
        overridePendingTransition(R.anim.stay, R.anim.out_right);

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // The up arrow acts like back, so it goes through onBackPressed and sets the same result.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void showRestaurant(RestaurantData restaurant) {
        toolbarTitle.setText(R.string.locator_title);
        tvTitle.setText(restaurant.getName());

        showDescription(restaurant);
        // The opening-hours value is shown in the phone text view, which is hidden when that value
        // is empty.
        showPhone2(restaurant.getOpeningHours());

        // Only the layout manager is set here; the characteristics adapter arrives separately
        // through showCharacteristics.
        rvCharacteristics
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void showPhone2(String openingHours) {
        if (TextUtils.isEmpty(openingHours)) {
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setText(openingHours);
        }
    }

    /**
     * Builds three or four lines. These are the address; then city, phone and province; then the
     * R.string.hours label with details, or the no-info text; and, when an image url is present, a
     * second labelled line holding it. For example, address "A", city "B", phone "1", a zip code
     * "2" with no province entry, empty details and no image url gives "A\nB 1 2\n", then the
     * hours label, a space and the no-info text.
     */
    private void showDescription(RestaurantData restaurant) {
        StringBuilder descriptionBuilder = new StringBuilder();

        descriptionBuilder.append(restaurant.getAddress());
        descriptionBuilder.append("\n");

        if (!TextUtils.isEmpty(restaurant.getCity())) {
            descriptionBuilder.append(restaurant.getCity());
        }

        if (!TextUtils.isEmpty(restaurant.getPhone())) {
            descriptionBuilder.append(" ");
            descriptionBuilder.append(restaurant.getPhone());
        }

        if (!TextUtils.isEmpty(restaurant.getZipCode())) {
            // Provinces are looked up with the zip code as key; when no entry matches, the raw zip
            // code is printed instead.
            final Map<String, Province> provinceMap = Province.getProvinces();

            Province province = provinceMap.get(restaurant.getZipCode());
            final String formatString = " %s";
            descriptionBuilder.append(String.format(formatString,
                    province != null ? province.getName() : restaurant.getZipCode()));
        }
        descriptionBuilder.append("\n");
        descriptionBuilder.append(getString(R.string.hours)+" ");
        descriptionBuilder
                .append(!TextUtils.isEmpty(restaurant.getDetails()) ? restaurant.getDetails()
                        : getString(R.string.no_info));

        if (!TextUtils.isEmpty(restaurant.getImageUrl())) {
            descriptionBuilder.append("\n");
            descriptionBuilder.append(getString(R.string.hours_mc) +" "+restaurant.getImageUrl());
        }

        tvDescription.setText(descriptionBuilder);
    }

    @Override
    public void showOfferActions() {
        // showOfferActions and showRegisterPrompt show the same button and differ only in icon and
        // tint; showNotServed hides it.
        restaurantMcAuto.show();
        restaurantMcAuto.setImageResource(R.drawable.ic_mcauto_white);
        restaurantMcAuto.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.mikado));
    }

    @Override
    public void showRegisterPrompt() {
        restaurantMcAuto.show();
        restaurantMcAuto.setImageResource(R.drawable.ic_mcauto_yellow);
        restaurantMcAuto.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green_mcdonalds));
    }

    @Override
    public void showNotServed() {
        restaurantMcAuto.hide();
    }

    @OnClick(R.id.restaurant_detail_phone)
    protected void onPhoneClick() {
        presenter.callRestaurant();
    }

    @Override
    public void showPhone(String phone) {
        // Called by the presenter after onPhoneClick; ACTION_DIAL opens the dialer with the number
        // filled in rather than placing the call.
        mcdTracker.trackEvent2("navegacion", "restaurantes", "llamar");
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    @OnClick(R.id.restaurant_detail_route)
    protected void onRouteClick() {
        mcdTracker.trackEvent2("navegacion", "restaurantes", "ruta");
        // The user data held by the SDK tracker singleton is passed to the presenter with the
        // route request.
        UserData user = Tracker.getInstance(this).getmUserData();
        presenter.openDirections(user);
    }

    @Override
    public void showMap(String uri, String restaurantName) {
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @OnClick(R.id.restaurant_favorite_fab)
    protected void onFavoriteClick() {
        presenter.onFavoriteClick();
        mcdTracker.trackEvent2("navegacion", "restaurantes", "restaurante_favorito");
    }

    @OnClick(R.id.restaurant_share_fab)
    protected void onShareClick() {
        mcdTracker.trackEvent2("navegacion", "restaurantes", "compartir_restaurante");
        presenter.shareRestaurant();
    }

    @Override
    public void showShareText(String shareText) {
        ShareUtils.shareText(this, shareText);
    }

    @Override
    public void showUnfavoriteMessage(String title) {

        // A long snackbar whose undo action goes back to the presenter; favorited is not touched
        // here.
        Snackbar message = Snackbar.make(mainContent, title, Snackbar.LENGTH_LONG);

        message.setActionTextColor(ContextCompat.getColor(this, R.color.mikado));
        message.setAction("Deshacer", view -> onUndoClick(view));

        message.show();
    }

    private void onUndoClick(View view) {
        presenter.onFavoriteSiteRequested();
    }

    @Override
    public void showFavoriteMessage(String title) {
        Snackbar msg = Snackbar.make(mainContent, title, Snackbar.LENGTH_SHORT);

        msg.setActionTextColor(ContextCompat.getColor(this, R.color.green_mcdonalds));

        // onDismissed fires however the short snackbar goes away, timeout included, so the login
        // prompt always follows this favourite confirmation.
        msg.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                presenter.showLoginPrompt();
            }
        });

        msg.show();
    }

    @Override
    public void showLoginRequired() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced, leaving time
        // to tap the register action.
        Snackbar msg = Snackbar
                .make(mainContent, getString(R.string.restaurant_alert_register), Snackbar.LENGTH_INDEFINITE);
        msg.setActionTextColor(ContextCompat.getColor(this, R.color.mikado));
        msg.setAction("REGÍSTRATE", view -> onRegisterClick(view));
        msg.show();
    }

    private void onRegisterClick(View view) {
        presenter.onSiteSelectionConfirmed();
    }

    @Override
    public void showFavoriteSiteSet() {

        LoginActivity.start(this);
    }

    @Override
    public void showCharacteristics(List<CharacteristicData> data) {
        // A null or empty list hides the row instead of leaving an empty strip; the adapter is
        // built through its non-selectable constructor.
        if (data == null || data.size() == 0) {
            rvCharacteristics.setVisibility(View.GONE);
        } else {
            rvCharacteristics.setAdapter(new CharacteristicsAdapter(this, data));
            rvCharacteristics.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFavoriteState() {
        fab.setImageResource(R.drawable.ic_fav_white);
        fab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.mikado));
    }

    @Override
    public void showNotFavoriteState() {
        fab.setImageResource(R.drawable.ic_fav_yellow);
        fab.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green_mcdonalds));
    }

    @Override
    public void showAddedAsFavorite() {
        favorited = true;
        showFavoriteState();
    }

    @Override
    public void showRemovedAsFavorite() {
        favorited = true;
        showNotFavoriteState();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isAdded check stops the same fragment from
        // being shown twice when showLoading runs again before a dismissal.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newDefaultInstance();
        }

        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        // Expects an earlier showLoading, because the dialog field is created only there.
        loadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // After any add or remove callback the caller receives RESULT_CANCELED; otherwise it
        // receives RESULT_OK.
        if (favorited) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public String getSessionId() {
        // Each call builds a new provider and reads the device id from it.
        return new DeviceIdProvider(this).getDeviceId();
    }

    @Override
    public void showOffers(ArrayList<OfferData> offers) {
        // Each call replaces any earlier adapter and layout manager, and this activity becomes the
        // listener for offer clicks.
        offersAdapter = new OfferRecyclerAdapter(this, mcdTracker);
        offersAdapter.addOffers(offers);
        offersAdapter.setListener(this);
        offersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOffers.setLayoutManager(offersLayoutManager);
        rvOffers.setAdapter(offersAdapter);
        rvOffers.setVisibility(View.VISIBLE);
        textOfferRestaurant.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOfferClick(int position, ImageView view, String imageUrl) {
        presenter.showOfferDetail(position, view, imageUrl);
    }

    @Override
    public void showBronzeLockedOffer() {
        // Locked-offer dialog whose continue button opens registration.
        CustomDialog.builder(this)
                .setIconRes(R.drawable.ic_info_dialog)
                .setTitleRes(R.string.attention_alert)
                .setDescriptionRes(R.string.offers_locked_bronze)
                .setPositiveTextRes(R.string.alert_button_continue)
                .setNegativeTextRes(R.string.alert_button_cancel)
                .setPositiveListener(() -> openRegister())
                .show();
    }

    private void openRegister() {
        RegisterActivity.start(this);
    }

    @Override
    public void showSilverLockedOffer() {
        // Same texts as the bronze dialog, but continue opens login instead.
        CustomDialog.builder(this)
                .setIconRes(R.drawable.ic_info_dialog)
                .setTitleRes(R.string.attention_alert)
                .setDescriptionRes(R.string.offers_locked_bronze)
                .setPositiveTextRes(R.string.alert_button_continue)
                .setNegativeTextRes(R.string.alert_button_cancel)
                .setPositiveListener(() -> openLogin())
                .show();
    }

    private void openLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void showOffer(ArrayList<OfferData> offers, int clickedPosition, View v) {
        // A position of -1 opens nothing; any other value is passed to the detail screen together
        // with the whole list.
        if (clickedPosition != -1) {
            OfferDetailActivity.start(this, offers, clickedPosition, v, 0);
        }
    }

    @OnClick(R.id.buttonMoreOffers)
    public void onClickMoreOffers() {
        viewScroll.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    @OnClick(R.id.restaurant_mcauto)
    public void onClickMcAuto() {
        // The tracked label is the restaurant name with accents removed.
        if (getApplicationContext() != null) {
            mcdTracker.trackEvent2("navegacion", "mcautoandgo",
                    TextHelper.removeAccents(presenter.getRestaurant().getName()));
        }

        // Built from the search query and the loyalty and registration flags, then appended to the
        // URL string resource to form the web page address.
        String sessionId = SessionHelper
                .buildIntroPath(presenter.getSearchQuery(), presenter.isLoyaltyMember(),
                        presenter.isUserRegistered());

        WebViewActivity.start(
                this,
                getString(R.string.mcauto_and_go),
                getString(R.string.mcauto_url) + sessionId);
    }

    public void trackView() {
        // The page view is sent only when the params bundle exists and the presenter holds a
        // restaurant with a non-empty name; otherwise nothing is logged.
        if (trackingBundle != null && presenter.getRestaurant() != null
                && !AppUtils.isNullOrEmpty(presenter.getRestaurant().getName())) {
            mcdTracker.trackPageView(
                    this,
                    trackingBundle,
                    "restaurante_detalle",
                    "para_ti",
                    presenter.getRestaurant().getName());
        }
    }

    @Override
    public void showLoyaltyUpdate() {
        // A generic server-connection error dialog, with no buttons or listeners set here.
        CustomDialog.builder(this)
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.error_server_connection)
                .show();
    }
}
