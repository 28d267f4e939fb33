/*
 * Hosts the route search form (SearchFragment) below a custom toolbar and hands the chosen route
 * back to the fragment that started it. When the fragment reports a route through
 * SearchResultListener, the filter and route points are put in the result intent and the screen
 * closes with RESULT_OK. Back and the toolbar arrow close it without setting a result, so the
 * caller gets the default cancelled result.
 */
package com.ralnotra.android.ui.locator.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.R;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.ui.common.NavigableActivity;

import java.util.ArrayList;

public class SearchActivity extends NavigableActivity implements SearchFragment.SearchResultListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbarSearch;

    @BindView(R.id.toolbar_title_text)
    protected TextView mToolbarTitle;

    /**
     * Method to trigger this Activity with current Fragment
     */
    public static void start(Fragment fragment){
        // The Intent uses the fragment's context, and calling startActivityForResult on the
        // fragment sends the result to that fragment's onActivityResult with request code 0.
        Intent openIntent = new Intent(fragment.getContext(),SearchActivity.class);
        fragment.startActivityForResult(openIntent,0);
    }


    /**
     * Lifecycle method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must come after setContentView, because the toolbar views it looks up
        // only exist once the layout is inflated.
        setContentView(R.layout.search_activity_layout);
        ButterKnife.bind(this);

        setupViews();

    }

    /**
     * Init view and setup necessary data
     */
    private void setupViews(){

        //Setup Toolbar
        setupToolbar(getString(R.string.locator_route_title));

        //Add view fragment
        showFragment(SearchFragment.newInstance(), R.id.search_frame, false);
    }

    /**
     * Setup Activity toolbar
     */
    private void setupToolbar(String title) {
        setSupportActionBar(mToolbarSearch);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the custom TextView shows the title, which
        // avoids showing it twice.
        getSupportActionBar().setTitle("");

        mToolbarTitle.setText(title);

        // The navigation arrow runs the same path as the system back button.
        mToolbarSearch.setNavigationOnClickListener((view) -> onNavigationClicked(view));

    }

    /**
     * Dependency injections.
     */
    @Override
    public void injectDependencies() {

    }

    /**
     * Event: Toolbar navigation clicked.
     */
    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Calling this right after finish makes the screen slide down while the screen underneath
        // stays still.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    @Override
    public void onRouteSelected(Filter filter, ArrayList<LatLng> route) {
        // The caller reads the filter and route points from this intent under the keys
        // RESULT_FILTER and RESULT_ROUTE_POINTS.
        Intent result = new Intent();
        result.putExtra("RESULT_FILTER",filter);
        result.putExtra("RESULT_ROUTE_POINTS",route);

        // RESULT_OK is set only here, which tells the caller apart from a back press that sets no
        // result.
        setResult(RESULT_OK, result);

        finish();
    }
}
