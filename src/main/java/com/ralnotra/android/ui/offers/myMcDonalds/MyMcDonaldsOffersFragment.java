/*
 * Shows the offers home screen: a carousel of featured offers with dot tabs above a two-column
 * grid, plus error and empty states and pull-to-refresh. The fragment acts as the presenter's
 * view. onCreate registers the presenter, and onViewCreated binds the views, hands the presenter
 * this fragment and starts a load through refreshOffers. The presenter then answers through the
 * show and hide callbacks. Grid and carousel taps go back to the presenter, which opens details or
 * lock dialogs through this fragment. Presenter state is saved into the arguments on pause and
 * restored on resume, and the presenter is unregistered in onDestroy.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import unnamed.ImageUtils;
import unnamed.OfferCallback;
import unnamed.OfferCarouselAdapter;
import unnamed.OfferClickListener;
import unnamed.OfferGridAdapter;
import unnamed.OfferGridAdapter.OfferGridListener;
import unnamed.OfferImageView;
import unnamed.OfferNameClickListener;
import unnamed.OfferRetryListener;
import unnamed.OfferSection;
import unnamed.MyMcDonaldsOffersPresenter;
import unnamed.OffersView;
import unnamed.SwipeRefreshHelper;
import unnamed.UserProfileRepository;

public class MyMcDonaldsOffersFragment extends BaseFragment implements OffersView, OfferImageView, OfferRetryListener,
    OfferClickListener, OfferNameClickListener, OfferCarouselAdapter.CarouselClickListener, OfferGridListener {

    public static final String TAG = "MyMcDonaldsOffersFragment";

    private OfferCallback callback;

    @Inject
    public MyMcDonaldsOffersPresenter presenter;

    @Inject
    public AnalyticsTracker mcdTracker;

    @BindView(R.id.rvOffersGridLayout)
    RecyclerView rvOffersGridLayout;

    @BindView(R.id.viewPagerCarousel)
    ViewPager2 viewPagerCarousel;

    @BindView(R.id.layoutDotsCarousel)
    TabLayout dotsLayout;

    @BindView(R.id.layoutNoConnection)
    View layoutNoConnection;

    @BindView(R.id.textConnectionProblem)
    BaseTextView textConnectionProblem;

    @BindView(R.id.imageConnectionProblem)
    ImageView imageConnectionProblem;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.btnRetry)
    AppCompatButton btnRetry;

    @BindView(R.id.imageplaceholder)
    ImageView imageplaceholder;

    private OfferGridAdapter offersAdapter;
    private SwipeRefreshHelper swipeHelper;
    /**
     * Set by pull-to-refresh and load-more so the next showOfferSections clears the grid before
     * refilling it. A plain refreshOffers call leaves the grid uncleared.
     */
    private boolean refreshRequested = false;
    /**
     * Grid position requested while the presenter was null; -1 means none. The next
     * showOfferSections consumes it.
     */
    private int pendingPosition = -1;
    /**
     * Kept so a later showMultipleCarouselOffers can detach it before attaching a new one.
     */
    private TabLayoutMediator tabMediator;

    private Bundle trackingParams;

    public static MyMcDonaldsOffersFragment newInstance() {
        return new MyMcDonaldsOffersFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies();
        attachCallback(context);
    }

    private void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void attachCallback(Context context) {
        // The host activity must implement OfferCallback. Otherwise attaching fails with a
        // ClassCastException that names this fragment's tag.
        try {
            callback = (OfferCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " OneTimePassOfferCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.register();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mymcdonalds_offers_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound and the grid is set up before refreshOffers runs, so presenter callbacks
        // from that load find the views and the adapter ready.
        ButterKnife.bind(this, view);
        presenter.setContext(getContext());
        presenter.setView(this);

        swipeHelper = new SwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));

        // Pull-to-refresh goes through reloadOffers, so the grid is cleared on the next result.
        swipeHelper.setListener(() -> reloadOffers());

        swipeHelper.init();

        setupOffersGrid();

        refreshOffers();
    }

    private void reloadOffers() {
        refreshRequested = true;
        refreshOffers();
    }

    private void setupOffersGrid() {
        // The grid starts with no offers, two columns per row. showOfferSections fills it.
        offersAdapter = new OfferGridAdapter(getContext(), null);
        offersAdapter.setListener(this);
        rvOffersGridLayout.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOffersGridLayout.setAdapter(offersAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.restoreState(getArguments());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without arguments, a new unattached Bundle is passed so saveState always gets a non-null
        // bundle.
        presenter.saveState(getArguments() == null ? new Bundle() : getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        presenter.unregister();
    }

    @Override
    public void showLoading() {
        swipeHelper.startRefreshing();
    }

    @Override
    public void hideLoading() {
        swipeHelper.stopRefreshing();
    }

    @Override
    public void showConnectionError() {
        // The connection error shares its layout with the empty state. Only this state shows the
        // retry button.
        textConnectionProblem.setText(R.string.error_server_connection);
        imageConnectionProblem.setImageResource(R.drawable.ic_no_connection);
        layoutNoConnection.setVisibility(View.VISIBLE);
        imageplaceholder.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOffers() {
        layoutNoConnection.setVisibility(View.GONE);
    }

    /**
     * text must not be null; an empty text falls back to the no-offers string.
     * showRestaurantHeader calls this with an empty text and a null url.
     */
    @Override
    public void showEmptyOffers(String text, String url) {
        if (text.isEmpty()) {
            textConnectionProblem.setText(R.string.error_no_offers);
        } else {
            textConnectionProblem.setText(text);
        }
        ImageUtils.loadCroppedImage(getActivity(), url, imageConnectionProblem, 0, R.drawable.ic_no_offers, 70);
        layoutNoConnection.setVisibility(View.VISIBLE);
        imageplaceholder.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void showOfferList(ArrayList<OfferData> offers, OfferSection section, boolean isBlackDeviceOffer) {
        imageplaceholder.setVisibility(View.VISIBLE);
        viewPagerCarousel.setVisibility(View.VISIBLE);
        // Each call creates a new adapter that replaces the previous carousel offers. One page is
        // kept ready on each side of the current one.
        viewPagerCarousel.setAdapter(new OfferCarouselAdapter(getContext(), offers, isBlackDeviceOffer, this));
        viewPagerCarousel.setHorizontalFadingEdgeEnabled(true);
        viewPagerCarousel.setOffscreenPageLimit(1);
    }

    @Override
    public void showMultipleCarouselOffers() {
        ((RecyclerView) viewPagerCarousel.getChildAt(0)).setClipChildren(false);
        // Dots are shown only when there are several carousel offers.
        dotsLayout.setVisibility(View.VISIBLE);
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // attach runs the tab callback for each page, and selectTab moves the pager to that page.
        // With three offers the pager ends on page 2, so the call below returns it to the first
        // page.
        tabMediator = new TabLayoutMediator(dotsLayout, viewPagerCarousel, (tab, position) -> selectTab(tab, position));
        tabMediator.attach();
        viewPagerCarousel.setCurrentItem(0);

    }

    private void selectTab(TabLayout.Tab tab, int position) {
        viewPagerCarousel.setCurrentItem(position);
    }


    @Override
    public void showSingleCarouselOffer() {
        // Clearing the padding lets the single page fill the carousel width.
        viewPagerCarousel.setPadding(0, 0, 0, 0);
        dotsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOfferSections(ArrayList<OfferData> sections, OfferSection section, boolean isCrmOffers, boolean isStillExpired, boolean activeOffer) {
        // Only a refresh from pull-to-refresh or load-more clears the grid first.
        if (refreshRequested) {
            offersAdapter.clearOffers();
        }

        offersAdapter.setCrmMode(isCrmOffers);
        offersAdapter.setOffers(sections);
        offersAdapter.notifyDataSetChanged();

        refreshRequested = false;

        // An offer selected before the presenter was ready is opened now
        if (pendingPosition != -1) {
            // An active offer is scrolled to without a filter. Otherwise selectOffer goes through
            // presenter.scrollToOffer, because the presenter is set by this point.
            if (activeOffer) {
                presenter.scrollToOfferWithoutFilter(pendingPosition);
            } else {
                selectOffer(pendingPosition);
            }
            pendingPosition = -1;
        }

        showOffers();
    }

    @Override
    public void hideCarousel() {
        viewPagerCarousel.setVisibility(View.GONE);
        dotsLayout.setVisibility(View.GONE);
    }

    @Override
    public void trackBlackOfferView() {
        mcdTracker.trackGoogleEvent("blackmcauto", "oferta", "veroferta");
    }

    @Override
    public void showOfferAt(ArrayList<OfferData> offers, int position, View imageView) {
        // -1 means there is no offer to open. Each opening builds fresh tracking params for the
        // detail screen.
        if (position != -1) {
            trackingParams = mcdTracker.buildParams();
            OfferDetailActivity.startForResult(getActivity(), offers, position, imageView,
                0, trackingParams);
        }
    }

    @Override
    public void showBronzeLockedOffer() {
        // Continue opens the registration screen.
        CustomDialog.builder(getActivity())
            .setIcon(R.drawable.ic_info_dialog)
            .setTitle(R.string.attention_alert)
            .setMessage(R.string.offers_locked_bronze)
            .setPositiveButton(R.string.alert_button_continue)
            .setNegativeButton(R.string.alert_button_cancel)
            .setPositiveListener((CustomDialog.PositiveListener) () -> openRegister())
            .show();
    }

    private void openRegister() {
        RegisterActivity.start(getActivity());
    }

    @Override
    public void showSilverLockedOffer() {
        // Same dialog text as the bronze case, but continue opens login instead of registration.
        CustomDialog.builder(getActivity())
            .setIcon(R.drawable.ic_info_dialog)
            .setTitle(R.string.attention_alert)
            .setMessage(R.string.offers_locked_bronze)
            .setPositiveButton(R.string.alert_button_continue)
            .setNegativeButton(R.string.alert_button_cancel)
            .setPositiveListener((CustomDialog.PositiveListener) () -> openLogin())
            .show();
    }

    private void openLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void showOfferConsumed() {
        CustomDialog.builder(getActivity())
            .setTitle(R.string.ups)
            .setMessage(R.string.offer_consumed)
            .show();
    }

    @Override
    public void openLocationSourceSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    public void refreshOffers() {
        if (presenter != null) {
            // The placeholder stays hidden until showOfferList shows it again with new carousel
            // offers. register runs on every refresh as well as in onCreate, and then
            // requestLocation is called.
            imageplaceholder.setVisibility(View.GONE);
            presenter.register();
            presenter.requestLocation();
        }
    }

    @Override
    public boolean hasLocationPermission() {
        // Checks coarse location for the calling process or this app.
        return getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from outside to open the offer at position. If the presenter does not exist yet, the
     * position is held in pendingPosition.
     */
    public void selectOffer(int position) {
        if (presenter != null) {
            presenter.scrollToOffer(position);
        } else {
            pendingPosition = position;
        }
    }

    @Override
    public String getDeviceId() {
        // A new provider is built on each call from the current activity.
        return new DeviceIdProvider(getActivity()).getDeviceId();
    }

    @Override
    public void loadOfferImage(ImageView lastOffer, String imagesUrl) {
        presenter.showBlackOffer(lastOffer, imagesUrl);
    }

    @Override
    public void onOfferClick(int position, ImageView offerImage, String imageUrl) {
    }

    @Override
    public void onOfferNameClick(ImageView offerImage, String imageUrl) {
        presenter.showNewBlackOffer(offerImage, imageUrl);
    }

    @Override
    public boolean isLocationEnabled() {
        // Without an activity, location is reported as disabled.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Location counts as enabled when the device's location services are on
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return LocationManagerCompat.isLocationEnabled(locationManager);
        }
        return false;
    }

    @Override
    public void onOfferImageClicked(int position, ImageView offerImage, String imageUrl) {
        // Grid and carousel taps both use onOfferClicked. They differ only in which presenter list
        // the position indexes.
        presenter.onOfferClicked(position, offerImage, imageUrl, presenter.getListOffers());
    }

    @Override
    public void openLocator() {
        LocatorActivity.startWithAnimation(getActivity());
    }

    @Override
    public void onCarouselItemClick(int position, ImageView offerImage, String imageUrl) {
        presenter.onOfferClicked(position, offerImage, imageUrl, presenter.getCarouselOffers());
    }

    @Override
    public void showLoginPrompt() {
        ((HomeActivity) getActivity()).openLocationSettings();
    }

    @Override
    public void showLocationPrompt() {
        // The permission result goes to the host activity, because the request is made on that
        // activity.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 787);
    }

    @Override
    public void showTieInHeader() {
        ((HomeActivity) getActivity()).selectDefaultTab();
    }

    @Override
    public void showOffersNotActive() {
        CustomDialog.builder(getActivity())
            .setIcon(R.drawable.ic_info_dialog)
            .setTitle(R.string.info)
            .setMessage(R.string.offers_list_notactive_description)
            .setPositiveButton(R.string.accept)
            .show();
    }

    @OnClick({R.id.btnRetry})
    protected void onClickRetry() {
        // Hides the error layout first, then loads without clearing the grid, unlike
        // pull-to-refresh.
        showOffers();
        refreshOffers();
    }

    @Override
    public void onRetryClick() {
        // A retry from a listener follows the same path as the button.
        onClickRetry();
    }

    /**
     * The trailing grid cell asks for the offers again.
     */
    @Override
    public void onLoadMore() {
        // Goes through reloadOffers, so the grid is cleared when the new offers arrive.
        reloadOffers();
    }

    // What the presenter asks for, answered by this screen's own parts: the request id is this
    // device's id, and each message reuses the dialog or state the screen has for it.
    @Override
    public String getRestaurantId() {
        return getDeviceId();
    }

    /**
     * Asked by the presenter to sort by distance and to pick the location prompt: whether the
     * location permission is granted.
     */
    @Override
    public boolean isLoggedIn() {
        return hasLocationPermission();
    }

    @Override
    public void showNoOffers() {
        // No offers reuses the connection error view, retry button included.
        showConnectionError();
    }

    @Override
    public void showRestaurantHeader(String sessionToken, String refreshToken) {
        // The tokens are not used. The default no-offers message is shown with no image url.
        showEmptyOffers("", null);
    }

    @Override
    public void showOffersHeader() {
        // The carousel comes back with showOfferList when this load has carousel offers.
        hideCarousel();
    }

    @Override
    public void showNewBlackHeader() {
        trackBlackOfferView();
    }

    @Override
    public void showLockedOfferMessage() {
        showOfferConsumed();
    }

    @Override
    public void showRedeemOffer() {
        showOffersNotActive();
    }
}
