/*
 * Route search form with origin and destination text fields, a horizontal list of selectable
 * characteristics, and a search button. The host context must implement SearchResultListener. The
 * presenter is injected in onAttach, gets this view in onViewCreated, and is registered between
 * onResume and onPause. Each resume asks the presenter to load characteristics and request the
 * location. The presenter answers through showCharacteristics, showLocationRequired and
 * showFilteredRestaurants, and the last of these forwards the result to the host.
 */
package com.ralnotra.android.ui.locator.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.locator.restaurantDetail.CharacteristicsAdapter;
import com.ralnotra.android.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LocatorSearchPresenter;
import unnamed.LocatorSearchView;
import unnamed.PaddingItemDecoration;

public class SearchFragment extends BaseFragment implements LocatorSearchView {

    private static final String TAG = "SearchFragment";

    /**
     * The host context, set in attachListener; showFilteredRestaurants forwards results to it.
     */
    private SearchResultListener listener;

    @Inject
    public LocatorSearchPresenter presenter;

    /**
     * Null until showCharacteristics first runs, which is why buildFilter checks it before reading
     * the selected ids.
     */
    private CharacteristicsAdapter characteristicsAdapter;

    @BindView(R.id.rvCharacteristics)
    RecyclerView rvCharacteristics;

    @BindView(R.id.etFromLocation)
    CustomEditText etFromLocation;

    @BindView(R.id.etToLocation)
    CustomEditText etToLocation;


    /**
     * Implemented by the host activity; SearchActivity returns the values as its activity result.
     */
    public interface SearchResultListener {
        void onRouteSelected(Filter filter, ArrayList<LatLng> route);
    }

    /**
     * Creates new instance for the fragment
     *
     * @return instance of the fragment
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that presenter is set before onViewCreated and onResume use
        // it.
        getAppComponent().inject(this);

        attachListener(context);

    }

    /**
     * Attach the result listener from the context to the fragment
     *
     * @param context Context to attach
     */
    private void attachListener(Context context) {
        try {
            // If the host does not implement the interface, the cast fails and is rethrown with a
            // message naming the context.
            listener = (SearchResultListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.route_layout, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);

        // The view is attached before onResume triggers any loading, so the presenter's callbacks
        // have somewhere to go.
        presenter.setView(this);

        setupRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // register and unregister are paired across resume and pause. Loading runs on every
        // resume, so a repeated showCharacteristics call replaces the adapter and drops earlier
        // selections.
        presenter.register();
        presenter.loadCharacteristics();
        presenter.requestLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();

    }


    @Override
    public void showError(Throwable error) {

    }

    /**
     * Config of the view
     */
    private void setupRecyclerView() {
        // A fixed size lets the RecyclerView skip re-measuring itself when the items change.
        rvCharacteristics.setHasFixedSize(true);
        rvCharacteristics.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Both spacing values are dimension resources converted to pixels.
        int defaultSpace = getResources().getDimensionPixelSize(R.dimen.default_divider_size);
        int spacingXs = getResources().getDimensionPixelSize(R.dimen.size_xs);

        rvCharacteristics.addItemDecoration(new PaddingItemDecoration(spacingXs, defaultSpace, spacingXs, defaultSpace));

    }

    @OnClick(R.id.locator_search_button)
    void onSearchButtonClicked() {

        // Only the destination is required; an empty origin is still accepted.
        if (!etToLocation.isEmpty()) {
            Filter filter = buildFilter();

            // The result arrives later through showFilteredRestaurants, not as a return value.
            presenter.applyFilter(filter);
        } else {
            showErrorDialog(R.string.error_empty_destination);
        }

    }

    private Filter buildFilter() {
        Filter filter = new Filter();

        // The origin text goes into the filter through setSortBy and the destination text through
        // setCuisine; the radius is always 5.0.
        filter.setSortBy(etFromLocation.getString());

        filter.setRadius(5.0);

        filter.setCuisine(etToLocation.getString());

        // Before the characteristics load, the filter carries no category ids at all.
        if (characteristicsAdapter != null) {
            filter.setCategoryIds(characteristicsAdapter.getSelectedIds());
        }

        return filter;

    }

    /**
     * Shows error dialog if required
     */
    private void showErrorDialog(int stringId) {
        CustomDialog.builder(getActivity())
                .setTitleRes(R.string.default_alert_title)
                .setDescriptionRes(stringId)
                .show();
    }

    @Override
    public void showCharacteristics(List<CharacteristicData> characteristicDatas) {
        characteristicsAdapter = new CharacteristicsAdapter(getActivity(), characteristicDatas, true);
        rvCharacteristics.setAdapter(characteristicsAdapter);
    }

    @Override
    public void showFilteredRestaurants(Filter filter, ArrayList<LatLng> points) {
        listener.onRouteSelected(filter, points);
    }

    @Override
    public void showLocationRequired() {
        // The dialog is given a positive button text but no listener.
        CustomDialog.builder(getActivity())
                .setTitleRes(R.string.default_alert_title)
                .setDescriptionRes(R.string.error_location)
                .setPositiveText(getString(R.string.enjoy_picture_confirm_button_text))
                .show();
    }

}
