/*
 * Address search screen that returns the chosen place to its caller. Binding the views comes
 * first, then initPlaces sets up the Places client and the result list. After the first layout,
 * prefillDirection copies the subtitle of a DirectionData from the launching intent into the
 * input. Each non-empty edit runs the adapter's filter and shows the list. Picking a place builds
 * selectedDirection and returns it as RESULT_OK under "EXTRA_DIRECTION", or first asks for
 * confirmation when the place name has no digit after its first comma.
 */
package com.ralnotra.android.ui.delivery.searcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.PlacesAutocompleteAdapter;

public class SearcherActivity extends NavigableActivity implements PlacesAutocompleteAdapter.PlaceSelectionListener,
        GoogleApiClient.OnConnectionFailedListener {

    private final String TAG = SearcherActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewPoweredGoogle)
    ViewGroup viewPoweredGoogle;
    @BindView(R.id.autocomplete_direction)
    protected AutoCompleteTextView mAutocompleteView;
    @BindView(R.id.places_recycler_view)
    RecyclerView recyclerView;

    @Inject
    public AnalyticsTracker mcdTracker;

    private LinearLayout container;
    /**
     * Read from the launching intent's extras; stays null when the intent has no extras or no such
     * parcelable.
     */
    private DirectionData extraDirection;
    /**
     * Kept as a field so the dialog's positive button can return the same place that
     * onPlaceSelected built.
     */
    private DirectionData selectedDirection;
    private PlacesAutocompleteAdapter adapter;
    private PlacesClient placesClient;

    /**
     * Global layout callbacks fire on every layout pass; this flag limits the prefill to the first
     * one.
     */
    private boolean firstLayout = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        // Must run before setupToolbar and initPlaces, which use the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        initPlaces();
        container = findViewById(R.id.container);
        // The prefill waits for the first layout, by which time initPlaces has created the adapter
        // that the text watcher filters through.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    prefillDirection();
                    firstLayout = false;
                }

            }
        });
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tvTitle.setText(R.string.searcher_toolbar);
        // Back on the toolbar logs the event, then slides the screen down, instead of the default
        // transition.
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        mcdTracker.trackDeliveryEvent("mcdelivery",
                "buscar",
                "cerrar direccion");
        onBackPressed();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    public void initPlaces() {
        String apiKey = getString(R.string.KEY_GOOGLE_MAPS);


        // Iniciamos Google Places Api
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }

        // Create a new Places client instance
        placesClient = Places.createClient(this);

        // Set up the autocomplete text view to call on request predictions from the Places Api when
        // the text changes.
        mAutocompleteView.addTextChangedListener(textWatcher);
        adapter = new PlacesAutocompleteAdapter(this, viewPoweredGoogle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the passed address text in the input, so the watcher filters it at once and the list
     * opens with matching places.
     */
    public void prefillDirection() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.extraDirection = bundle.getParcelable("com.ralnotra.android.DIRECTIONDATA");
        }
        if (extraDirection != null && !AppUtils.isNullOrEmpty(extraDirection.getSubtitle())) {
            // The two-argument setText exists from API 17 on; older devices use the plain setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mAutocompleteView.setText(extraDirection.getSubtitle(), true);
            } else {
                mAutocompleteView.setText(extraDirection.getSubtitle());
            }
            // Moves the cursor to the end of the prefilled text so the user can keep typing.
            mAutocompleteView.setSelection(extraDirection.getSubtitle().length());
        }

    }

    /**
     * Splits on commas and checks only the second part for a digit, e.g. "Gran Vía, 12, Madrid"
     * gives " 12", so true; "Gran Vía" has one part, so false; "Calle Mayor," also gives one part
     * because split drops trailing empty strings.
     */
    public boolean hasStreetNumber(String str) {
        String[] parts = str.split(",");

        if (parts.length > 1) {
            return parts[1].matches(".*[0-9].*");
        } else
            return false;
    }

    /**
     * Hands the address back to the caller in an Intent and closes; the caller reads it under
     * "EXTRA_DIRECTION".
     */
    public void finishWithDirection(DirectionData directionData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DIRECTION", directionData);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG,
                "Google Places API onConnectionFailed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the positive button returns the place. Cancel just logs, so the activity stays open for
     * the user to add a number.
     */
    public void showNoNumberDialog() {
        CustomDialog.builder(this)
                .setTitleText(getString(R.string.ups))
                .setDescriptionText(getString(R.string.delivery_alert_address_without_number))
                .setPositiveText(getString(R.string.delivery_alert_is_correct))
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        finishWithDirection(selectedDirection);
                    }
                }).setCancelListener(new CustomDialog.CancelListener() {
            @Override
            public void onCancel() {
                Log.d("SearcherActivity", "onClickNegative");
            }
        }).setNegativeText(this.getString(R.string.delivery_alert_add_number)).show();
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty input skips filtering and hides the list; non-empty text filters and makes
            // it visible. Visibility only changes when it differs.
            if (!s.toString().equals("")) {
                adapter.getFilter().filter(s.toString());
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onPlaceSelected(Place place) {
        String address = String.valueOf(place.getAddress());
        selectedDirection = new DirectionData(place.getLatLng().latitude, place.getLatLng().longitude, address, String.valueOf(place.getName()));
        if (hasStreetNumber(place.getName().toString())) {
            finishWithDirection(selectedDirection);
        } else {
            showNoNumberDialog();
        }

    }
}
