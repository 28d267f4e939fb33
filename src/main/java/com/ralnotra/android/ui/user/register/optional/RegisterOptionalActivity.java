/*
 * Shows the optional second registration step, where the user can pick a favourite restaurant and
 * enter details about children, then save the profile or skip to the home screen. The activity is
 * the view for a presenter: it hands itself over, asks it to load a restaurant, and receives calls
 * such as showRestaurant, showLoading and showError. A restaurant picked on the locator screen
 * comes back through onActivityResult and is pushed into both the expandable widget and the
 * presenter.
 */
package com.ralnotra.android.ui.user.register.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.user.widgets.kids.KidsLayout;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.RegisterOptionalPresenter;
import unnamed.RegisterOptionalView;

public class RegisterOptionalActivity extends NavigableActivity implements RegisterOptionalView, CustomExpandable.ExpandableCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right_option)
    TextView toolbarRightOption;

    @BindView(R.id.ceFavRestaurant)
    CustomExpandable ceFavRestaurant;

    @BindView(R.id.kidsLayout)
    KidsLayout kidsLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.scrollView)
    View scrollView;

    @BindView(R.id.textDescription)
    BaseTextView textDescription;

    @Inject
    public RegisterOptionalPresenter presenter;

    @Inject
    public AnalyticsTracker mcdTracker;

    /**
     * Starts this screen from the given activity with no extras and no request code, so nothing is
     * returned to the caller.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterOptionalActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional_register);
        presenter.setView(this);
        // Views must be bound before loadRestaurant runs, because showRestaurant and the callback
        // setup below both use the bound ceFavRestaurant.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.register_title));
        ceFavRestaurant.setCallback(this);
        presenter.loadRestaurant();
        textDescription.boldText(getString(R.string.register_successfull_welcome_bold));
        trackScreenView();
    }

    private void trackScreenView() {
        mcdTracker.trackPageView(this, mcdTracker.buildParams(), "registro", "my_examplebrand", "restaurante");
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    /**
     * Blanks the action bar's own title and shows the given title in the custom toolbar text view
     * instead. The right-hand text becomes a visible skip option, handled by onClickSkip.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        toolbarTitle.setText(title);

        toolbarRightOption.setVisibility(View.VISIBLE);
        toolbarRightOption.setText(getString(R.string.profile_register_skip));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterBus in onPause, so the presenter only gets bus events while this
        // screen is in the foreground.
        presenter.registerBus();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 is handled, and other codes and cancelled
        // results are ignored. The picked restaurant is shown at position 0 of the widget and
        // stored in the presenter, as in showRestaurant. A missing extra leaves both unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            RestaurantData restaurant = (RestaurantData) data.getParcelableExtra("EXTRA_RESTAURANT");
            if (restaurant!=null) {
                ceFavRestaurant.addRestaurantLayout(0,restaurant.getName());
                presenter.setRestaurant(restaurant);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterBus();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It leaves the same way as skip: it opens
        // home and finishes.
        onUserTextClicked();
    }


    @OnClick(R.id.toolbar_right_option)
    protected void onClickSkip(){
        mcdTracker.trackEvent2("user", "myexamplebrand", "registro_restaurante_omitir");
        onUserTextClicked();
    }

    @OnClick(R.id.btnSave)
    protected void onClickSave(){
        // Hands the child count and the child list from the kids widget to the presenter, which
        // does the saving.
        presenter.saveProfile(kidsLayout.getNumChildren(),
                kidsLayout.getKidsList());
    }

    @Override
    public void showLoading() {
        // Dims the form to 30 percent opacity under the spinner. hideLoading restores full
        // opacity.
        scrollView.setAlpha(0.3f);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        scrollView.setAlpha(1f);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUserTextClicked() {
        Intent intent = HomeActivity.createIntent(this);
        intent.putExtra("LOGIN", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError() {
        CustomDialog.builder(this)
                .setTitleText(getString(R.string.ups))
                .setDescriptionText(getString(R.string.connection_server_error))
                .setPositiveText(getString(R.string.accept))
                .show();
    }

    @Override
    public void showRestaurant(RestaurantData restaurant) {
        ceFavRestaurant.addRestaurantLayout(0,restaurant.getName());
        presenter.setRestaurant(restaurant);
    }

    /**
     * Both widget callbacks log the same event but open the locator differently: dismissing calls
     * startForRegister, while selecting calls startForResult.
     */
    @Override
    public void onDismissed() {
        trackRestaurantStep();
        LocatorActivity.startForRegister(this);
    }

    /**
     * The selected position is not used.
     */
    @Override
    public void onSelected(int position) {
        trackRestaurantStep();
        LocatorActivity.startForResult(this);
    }

    private void trackRestaurantStep() {
        mcdTracker.trackEvent2("user", "myexamplebrand", "registro_restaurante");
    }
}
