/*
 * Shows restaurants on a Google map and in a list under a collapsing app bar with a search field,
 * and leaves the data work to an injected presenter that calls back through the
 * RestaurantLocatorView methods. Setup is spread across lifecycle steps: onAttach injects
 * dependencies and captures the host listener, onCreate registers the presenter, and onViewCreated
 * binds views, wraps the child map fragment in a controller and triggers the first refresh. Each
 * resume registers and refreshes again, and each pause unregisters the presenter and pauses the
 * map. Searches started from the route button come back through onActivityResult with route points
 * and a filter, and list or map selections are passed on to the host activity.
 */
package com.ralnotra.android.ui.locator.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.common.ComponentFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.LocatorFragment;
import com.ralnotra.android.ui.locator.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import unnamed.RestaurantLocatorPresenter;
import unnamed.RestaurantLocatorView;
import unnamed.RestaurantMapView;
import androidx.core.content.ContextCompat;
import unnamed.SwipeRefreshHelper;
import androidx.core.view.ViewCompat;
import unnamed.ViewUtils;

public class LocatorMapFragment extends ComponentFragment implements RestaurantLocatorView, RestaurantMapView.MapCallback {

    private static final String TAG = LocatorFragment.class.getSimpleName();

    @BindView(R.id.tvEmptyResult)
    TextView emptyRestaurant;
    @BindView(R.id.rvRestaurant)
    protected RecyclerView rvRestaurant;
    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBar;
    @BindView(R.id.tvRoute)
    protected TextView tvRoute;
    @BindView(R.id.search_edit_text)
    protected EditText etSearch;
    @BindView(R.id.search_image_close)
    protected View closeSearch;
    @BindView(R.id.containerEmptyPermision)
    View containerEmptyPermision;
    @BindView(R.id.ivDeleteRoute)
    ImageView ivDeleteRoute;
    /**
     * Filled by injectDependencies during onAttach, so it is non-null from onCreate onward.
     */
    @Inject
    public RestaurantLocatorPresenter presenter;

    @Inject
    public AnalyticsTracker mcdTracker;

    private RestaurantMapView mapController;
    private SwipeRefreshHelper swipeRefresher;
    private RestaurantsAdapter restaurantsAdapter;
    private OnRestaurantSelectedListener listener;

    /**
     * Zero means no restaurant is waiting to be opened.
     */
    private int pendingRestaurantId = 0;

    public static LocatorMapFragment newInstance() {
        final Bundle args = new Bundle();
        final LocatorMapFragment fragment = new LocatorMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        // Injection must run before onCreate, because onCreate already uses the presenter.
        super.onAttach(context);
        injectDependencies();
        attachListener(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.register();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.restaurant_map_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this view before any data request, so the refresh at the end of this
        // method can report back.
        presenter.setView(this);
        ButterKnife.bind(this, view);
        // The map is a child fragment found by id in the inflated layout, and it must be a
        // MySupportMapFragment for the cast to work.
        final MySupportMapFragment mapFragment = (MySupportMapFragment)getChildFragmentManager().findFragmentById(R.id.mpRestaurant);
        // This reaches the touch wrapper built in the child's onCreateView, so the child's view
        // must already exist at this point.
        mapFragment.setMcdTracker(mcdTracker);
        // The controller must exist before setupViews, because setupViews calls create on it.
        mapController = new RestaurantMapView(getActivity(), mapFragment);
        mapController.setListener(this);

        configureAppBarBehavior();
        setupViews(savedInstanceState);

        // Starts with empty lists, and showRestaurantsWithFilters fills it later once data
        // arrives.
        restaurantsAdapter = new RestaurantsAdapter(new ArrayList<RestaurantData>(), new ArrayList<CharacteristicData>(), createRestaurantClickListener());
        rvRestaurant.setAdapter(restaurantsAdapter);

        final SwipeRefreshLayout srl = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresher = new SwipeRefreshHelper(srl);
        // A swipe-to-refresh gesture asks the presenter for a new load.
        swipeRefresher.setListener( () -> reloadRestaurants());
        swipeRefresher.init();
        presenter.refresh();

    }

    private void reloadRestaurants() {
        presenter.refresh();
    }

    @OnClick(R.id.mpRestaurant)
    public void onClickMap() {
        mcdTracker.trackEvent("navegacion","restaurantes","mapa");
    }

    /**
     * Registers before refreshing, so the refresh result can reach this view, since onPause
     * unregisters the presenter.
     */
    public void refreshData() {
        Log.e(LocatorMapFragment.class.getSimpleName(), "refresh");
        presenter.register();
        presenter.refresh();
    }

    // The app bar may only be collapsed or expanded from code, not dragged
    private void configureAppBarBehavior() {
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        final AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override
            public boolean canDrag(final AppBarLayout appBarLayout) {
                return false;
            }
        });
        // The new behavior replaces whatever behavior the layout params held before, and with it
        // the rule against dragging takes effect.
        layoutParams.setBehavior(behavior);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        // The map is resumed after the data refresh is requested, and it is paused again in
        // onPause.
        mapController.resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
        mapController.pause();
    }


    private void setupViews(Bundle savedInstanceState) {

        // Passes the saved state on to the controller so it can restore the map.
        mapController.create(savedInstanceState);
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.lighter_gray));
        paint.setStrokeWidth(1);
        rvRestaurant.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off nested scrolling on these three views, so scrolling inside them does not pass
        // through to the coordinator's scroll handling.
        ViewCompat.setNestedScrollingEnabled(containerEmptyPermision, false);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbarLayout, false);
        ViewCompat.setNestedScrollingEnabled(appBar, false);
    }

    @Override
    public void showUserLocation(Location location) {
        // Location updates that arrive before the map is ready are dropped, not queued.
        if (mapController == null || !mapController.isMapReady()) {
            return;
        }
        mapController.centerOnLocation(location);
    }

    @Override
    public void showRestaurants(List<RestaurantData> restaurants) {
        // A null list or a map that is not ready leaves the current markers as they are.
        if (restaurants == null) {
            return;
        }
        if (mapController == null || !mapController.isMapReady()) {
            return;
        }
        mapController.showRestaurants(restaurants, presenter.hasActiveFilter());
    }

    /**
     * Updates only the list and info windows, and does nothing once the fragment is detached,
     * because getContext is null then.
     */
    @Override
    public void showRestaurantsWithFilters(final List<RestaurantData> restaurants, final List<CharacteristicData> characteristicsList) {
        if (getContext() == null) {
            return;
        }
        // Both lists must be non-empty, otherwise the adapter keeps its previous data.
        if (restaurantsAdapter != null && restaurants != null && !restaurants.isEmpty() && characteristicsList != null && !characteristicsList.isEmpty()) {
            restaurantsAdapter.updateData(characteristicsList, restaurants);
            // A new info window adapter is created and installed on every successful update.
            mapController.setInfoWindowAdapter(new CustomInfoWindowAdapter(getContext()));
        }
    }

    @Override
    public void showLoading() {
        restaurantsAdapter.refreshRestaurants();
    }

    @Override
    public void hideLoading() {
        swipeRefresher.startRefreshing();
    }
    @Override
    public void showEmptyMessage() {
        swipeRefresher.stopRefreshing();
    }

    public void searchRestaurants(final String term) {
        presenter.search(term);
    }
    @Override
    public void hideEmptyMessage() {
        emptyRestaurant.setVisibility(View.VISIBLE);
        rvRestaurant.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapController != null) {
            mapController.destroy();
        }
    }

    /**
     * Route drawing is skipped while the map is not ready, then showRoute handles the zero, one
     * and many point cases.
     */
    @Override
    public void showRouteLine(List<LatLng> points) {
        if (mapController == null || !mapController.isMapReady()) {
            return;
        }
        showRoute(points);
    }

    public void collapseAppBar() {
        // Guarded because the bound view may be missing, for example when this runs before
        // binding.
        if (appBar != null) {
            appBar.setExpanded(false);
        }
    }

    public void expandAppBar() {
        appBar.setExpanded(true);
    }

    /**
     * The presenter goes along with the restaurant, so the host can keep working with it.
     */
    private void dispatchRestaurantSelected(final RestaurantData res) {
        listener.openRestaurant(res, presenter);
    }

    private RestaurantsAdapter.OnRestaurantClickListener createRestaurantClickListener() {
        return res -> dispatchRestaurantSelected(res);
    }
    /**
     * The host activity must implement OnRestaurantSelectedListener, otherwise attaching fails at
     * once.
     */
    private void attachListener(final Context context) {
        try {
            listener = (OnRestaurantSelectedListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    private void injectDependencies() {
        getAppComponent().inject(this);
    }

    // No points: invalid route; one point: just center on it; otherwise draw the route
    private void showRoute(List<LatLng> points) {
        // A null list is ignored silently, unlike an empty list, which shows an error dialog.
        if (points == null) return;
        if (points.size() == 0) {
            CustomDialog.builder(getActivity()).setTitleRes(R.string.info).setDescriptionRes(R.string.error_invalid_route).show();
        } else if (points.size() == 1) {
            moveToLocation(points.get(0));
        } else {
            mapController.drawRoute(points);
        }
    }

    /**
     * Builds a Location holding only latitude and longitude, so the controller's centerOnLocation
     * can be reused for a single route point.
     */
    private void moveToLocation(final LatLng point) {
        final Location location = new Location("");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        mapController.centerOnLocation(location);
    }

    /**
     * The presenter decides what to draw and answers through showRouteLine.
     */
    public void requestRoute(final List<LatLng> route) {
        presenter.showRoute(route);
    }

    @Override
    public void onRestaurantSelected(final RestaurantData restaurant) {
        listener.selectRestaurant(restaurant);
    }

    /**
     * The permission placeholder is hidden when the map is ready and shown when it is not.
     */
    @Override
    public void onMapLoaded() {
        if (mapController.isMapReady()) {
            containerEmptyPermision.setVisibility(View.GONE);
        } else {
            containerEmptyPermision.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showClearButton() {
        closeSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearButton() {
        closeSearch.setVisibility(View.GONE);
    }

    @Override
    public void setSearchText(final String text) {
        searchRestaurants(text);
    }

    /**
     * Clearing the text fires the search watcher, so the presenter also receives an empty search.
     */
    @OnClick(R.id.search_image_close)
    public void onClickSearchClose() {
        // The text is cleared first, then focus is removed and the keyboard hidden, and last the
        // app bar is expanded again.
        etSearch.setText("");
        etSearch.clearFocus();
        ViewUtils.hideKeyboard(getActivity(), etSearch);
        expandAppBar();
    }

    /**
     * Touching the search field collapses the app bar to make room.
     */
    @OnTouch(R.id.search_edit_text)
    boolean onSearchGetFocus() {
        collapseAppBar();
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor.
        return false;
    }

    @OnClick(R.id.tvRoute)
    void onLocateButtonClick() {
        openSearch();
    }

    /**
     * Opens the search screen and then replaces the activity transition with the slide-in
     * animation.
     */
    public void openSearch() {
        SearchActivity.start(this);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
    }

    @OnTextChanged(R.id.search_edit_text)
    protected void onSearchTextChanged(CharSequence sequence) {
        presenter.onSearchTextChanged(sequence);
    }

    /**
     * Handles the result of the search screen opened by openSearch.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled; a cancelled search changes nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            showRouteControls();
            onClickSearchClose();
            // Route points and filter are read from the result extras, so a RESULT_OK result must
            // carry an Intent.
            requestRoute(data.getParcelableArrayListExtra("RESULT_ROUTE_POINTS"));
            presenter.applyFilter((Filter)data.getParcelableExtra("RESULT_FILTER"));
        }
    }

    /**
     * Swaps the route button for the delete-route icon while a route is shown.
     */
    public void showRouteControls() {
        tvRoute.setVisibility(View.GONE);
        ivDeleteRoute.setVisibility(View.VISIBLE);

    }

    /**
     * Removing the route is done by asking the presenter for a fresh load.
     */
    @OnClick(R.id.ivDeleteRoute)
    public void onClickDeleteRoute() {
        presenter.refresh();
    }

    @Override
    public void hideCharacteristicsIcon() {
        ivDeleteRoute.setVisibility(View.GONE);
    }

    // Remembers the id until the restaurant can be found, then opens it
    public void openRestaurantById(final int id) {
        // Example: openRestaurantById(42) before the data has loaded finds nothing, so
        // pendingRestaurantId stays 42. A later showCharacteristicsIcon call retries with 42,
        // opens the restaurant and resets the id to 0.
        pendingRestaurantId = id;
        if (presenter != null && id != 0) {
            final RestaurantData data = presenter.findRestaurantById(id);
            if (data != null) {
                listener.openRestaurant(data);
                pendingRestaurantId = 0;
            }
        }
    }

    /**
     * Retries any restaurant still pending from openRestaurantById.
     */
    @Override
    public void showCharacteristicsIcon() {
        openRestaurantById(pendingRestaurantId);
    }

    /**
     * Handled by leaving this screen through the activity's back action, if the fragment is still
     * attached.
     */
    @Override
    public void showLoginPrompt() {
        if(getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    /**
     * The host activity must be a LocatorActivity for this cast to work.
     */
    @Override
    public void showRestaurantPin(RestaurantData restaurantData) {
        ((LocatorActivity)getActivity()).selectRestaurant(restaurantData);
    }

    /**
     * Builds a device id provider from the current context and gives it to the presenter's
     * favourite handling.
     */
    @Override
    public void openRestaurantDetail() {
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(getContext());
        presenter.setFavorite(deviceIdProvider);
    }

    /**
     * The host activity must implement this. The two-argument openRestaurant serves list clicks,
     * the one-argument form serves opening by id, and selectRestaurant serves map selections.
     */
    public interface OnRestaurantSelectedListener {
        void openRestaurant(RestaurantData res);

        void openRestaurant(RestaurantData res, RestaurantLocatorPresenter presenter);

        void selectRestaurant(RestaurantData res);
    }
}
