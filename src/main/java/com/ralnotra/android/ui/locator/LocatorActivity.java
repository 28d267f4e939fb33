/*
 * Hosts the restaurant locator: it reads an optional restaurant id from the intent, sets up the
 * toolbar and places a LocatorFragment built with that id in its container. Opened from
 * registration with the EXTRA_FROM_REGISTER flag, picking a restaurant returns it to the caller
 * with RESULT_OK. Opened any other way, picking a restaurant opens RestaurantDetailActivity. The
 * static start methods are the ways in, and each sets the extras the other methods read.
 */
package com.ralnotra.android.ui.locator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.locator.map.LocatorMapFragment;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;

import unnamed.RestaurantLocatorPresenter;

public class LocatorActivity extends NavigableActivity implements LocatorMapFragment.OnRestaurantSelectedListener {

    /**
     * Holds the last restaurant passed to openRestaurant with a presenter; onActivityResult puts
     * it into the returned intent.
     */
    private RestaurantData selectedRestaurant;
    private LocatorFragment locatorFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text)
    TextView tvTitle;
    /**
     * Stays 0 when no EXTRA_ID was given, and LocatorFragment treats 0 as no restaurant to open.
     */
    private int restaurantId = 0;

    public static void startForRegister(Activity activity) {
        Intent intent = new Intent(activity, LocatorActivity.class);
        intent.putExtra("EXTRA_FROM_REGISTER", true);
        // Both start-for-result entry points use request code 10.
        activity.startActivityForResult(intent, 10);
    }

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LocatorActivity.class), 10);
    }

    public static void startWithAnimation(Activity activity) {
        activity.startActivity(new Intent(activity, LocatorActivity.class));
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * Left empty because this activity declares no injected fields.
     */
    @Override
    public void injectDependencies() {

    }

    private void setupViews() {
        if (getIntent().getExtras() != null){
            // getInt returns 0 when extras exist without EXTRA_ID, which matches the field's
            // default.
            restaurantId = getIntent().getExtras().getInt("EXTRA_ID");
        }
        setContentView(R.layout.activity_locator);
        // Binding must follow setContentView so that toolbar and tvTitle exist for setupToolbar.
        ButterKnife.bind(this);
        setupToolbar();
        addFragment();
    }

    private void addFragment() {
        // Reuses a fragment already built by this instance instead of creating a second one.
        if (locatorFragment == null) {
            locatorFragment = LocatorFragment.newInstance(restaurantId);
        }

        showFragment(locatorFragment, R.id.container, false);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been given the
        // toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(R.string.locator_title);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
        // Replaces the transition of the back press just made, so this screen slides out
        // downwards.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    @Override
    public void selectRestaurant(RestaurantData restaurantData) {
        // In the registration flow the pick is returned with RESULT_OK and this screen closes;
        // otherwise the details screen opens on top of it.
        if (getIntent().getBooleanExtra("EXTRA_FROM_REGISTER", false)) {

            Intent returnIntent = new Intent();
            returnIntent.putExtra("EXTRA_RESTAURANT", restaurantData);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            RestaurantDetailActivity.start(this, restaurantData, false);
            overridePendingTransition(R.anim.in_right, R.anim.stay);
        }
    }

    @Override
    public void openRestaurant(RestaurantData restaurantData) {
        selectRestaurant(restaurantData);
    }

    @Override
    public void openRestaurant(RestaurantData restaurantData, RestaurantLocatorPresenter restaurantLocatorPresenter) {
        selectedRestaurant = restaurantData;
        if (getIntent().getBooleanExtra("EXTRA_FROM_REGISTER", false)) {
            // In the registration flow the presenter is handed the restaurant instead of this
            // activity returning it directly.
            restaurantLocatorPresenter.onRestaurantSelected(selectedRestaurant);
        } else {
            RestaurantDetailActivity.start(this, selectedRestaurant, getIntent().getBooleanExtra("EXTRA_FROM_REGISTER", false));
            overridePendingTransition(R.anim.in_right, R.anim.stay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps a child screen's result code into this activity's own result. A child's
        // RESULT_CANCELED gives RESULT_OK with selectedRestaurant, and any other code gives
        // RESULT_CANCELED with an empty intent. Only the result is set, and this activity stays
        // open.
        Intent returnIntent = new Intent();
        if (resultCode == Activity.RESULT_CANCELED) {
            returnIntent.putExtra("EXTRA_RESTAURANT", selectedRestaurant);
            setResult(Activity.RESULT_OK, returnIntent);
        }
        else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // LocatorFragment requests location through this activity, so the answer arrives here and
        // the map is shown without reading grantResults. The cast expects the container to hold a
        // LocatorFragment.
        LocatorFragment fragment = (LocatorFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.showMap();
    }

    public static void startWithId(Activity activity, int id) {

        Intent intent = new Intent(activity, LocatorActivity.class);
        // The id travels as EXTRA_ID; setupViews reads it, and LocatorFragment opens that
        // restaurant on the map.
        intent.putExtra("EXTRA_ID", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);

    }
}
