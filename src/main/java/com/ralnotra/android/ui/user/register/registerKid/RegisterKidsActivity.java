/*
 * Activity that hosts the child-registration flow and forwards its events to an injected
 * RegisterKidsPresenter. onCreate attaches the presenter, binds the toolbar, title and progress
 * views, and shows the welcome fragment. From there the add-kids fragment is shown on request, and
 * each KidData it submits goes to presenter.saveKid. The presenter answers through the
 * RegisterKidsView callbacks here: error dialogs, an add-another dialog, a dialog offering to
 * skip, and the progress spinner. onResume and onPause forward to the presenter's resume and
 * pause.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.TrackingEvents;
import unnamed.RegisterKidsPresenter;
import unnamed.RegisterKidsView;

public class RegisterKidsActivity extends NavigableActivity implements RegisterKidsView,
        RegisterAddKidsFragment.KidDataListener {

    @Inject
    public RegisterKidsPresenter presenter;

    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.progressBar)
    CircularProgressView progressBar;

    private RegisterAddKidsFragment addKidsFragment;


    /**
     * The flag and the analytics entries go side by side into the same extras, so the welcome
     * fragment later reads the flag out of that bundle.
     */
    public static void start(Activity activity, Bundle analyticsBundle, boolean fromFamily) {
        Intent i = new Intent(activity, RegisterKidsActivity.class);
        i.putExtra("INTENT_FROM_FAMILY", fromFamily);
        i.putExtras(analyticsBundle);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the toolbar, title and
        // progress views inside it.
        setContentView(R.layout.activity_register_kids);
        presenter.attachView(this);

        ButterKnife.bind(this);

        // The welcome fragment receives all intent extras, including the from-family flag it reads
        // itself.
        RegisterWelcomeKidsFragment fragment = RegisterWelcomeKidsFragment.newInstance(getIntent().getExtras());
        showFragment(fragment, R.id.container, false);
        setupToolbar();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    public void showAddKidsScreen(boolean fromFamily) {
        // The fragment is created once and then reused, so its form contents persist across later
        // calls and only the first call's fromFamily takes effect.
        if (addKidsFragment == null) {
            addKidsFragment = RegisterAddKidsFragment.newInstance(getIntent().getExtras(), fromFamily);
        }

        showFragment(addKidsFragment, R.id.container, true);
    }

    @SuppressLint("RestrictedApi")
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        textTitle.setText(R.string.register_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The navigation icon behaves like the back button.
        toolbar.setNavigationOnClickListener(view -> {
            onNavigationClick(view);
        });
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void saveKid(KidData kidData) {
        presenter.saveKid(kidData);
    }


    //region /* Errors */
    @Override
    public void showAvatarError() {
        showError(getString(R.string.error_children_avatar));
    }

    @Override
    public void showBirthdateError() {
        showError(getString(R.string.error_children_birthdate));
    }

    @Override
    public void showNameError() {
        showError(getString(R.string.error_children_name));
    }

    @Override
    public void showChildrenError() {
        showError(getString(R.string.register_children_error));
    }
    //endregion


    //region /* Dialogs */
    @Override
    public void showAddAnotherDialog(final String child) {
        CustomDialog.builder(this)
                .setTitle(getString(R.string.ey))
                .setMessage(String.format(getString(R.string.register_children_alert_addChild_info_android), child))
                .setPositiveText(getString(R.string.register_children_addChild))
                .setPositiveListener(new CustomDialog.OnPositiveClickListener() {
                    @Override
                    public void OnClickPositive() {
                        // Clearing the form keeps the same add-kids fragment on screen, ready for
                        // the next child; if that fragment was never created, nothing is cleared
                        // or logged.
                        if (addKidsFragment != null) {
                            addKidsFragment.clearForm();
                            fireBaseAnalyticsManager.logEvent("user", "MyMcdonalds", "registro_hijos_añadir", "cta");
                            TrackingEvents.logEvent(RegisterKidsActivity.this, "registroninos", "anadir otro peque si", "anadir otro peque si");
                        }
                    }
                })
                .setNegativeText(getString(R.string.finalize))
                .setNegativeListener(new CustomDialog.OnNegativeClickListener() {
                    @Override
                    public void OnClickNegative() {
                        fireBaseAnalyticsManager.logEvent("user", "MyMcdonalds", "registro_hijos_finalizar", "cta");
                        // Declining ends the activity, which closes the registration flow.
                        finish();
                        TrackingEvents.logEvent(RegisterKidsActivity.this, "registroninos", "anadir otro peque no", "anadir otro peque no");
                    }
                })
                .show();
        // This event is logged when the dialog is shown, not when either button is pressed.
        TrackingEvents.logEvent(RegisterKidsActivity.this, "registroninos", "anadir", "anadir");
    }

    @Override
    public void showChillDialog(String sad, String child) {
        CustomDialog.builder(this)
                .setTitle(getString(R.string.ey))
                .setMessage(String.format(getString(R.string.register_children_alert_chill_bigger), child))
                .setPositiveText(getString(R.string.yes))
                .setPositiveListener(new CustomDialog.OnPositiveClickListener() {
                    @Override
                    public void OnClickPositive() {
                        // Only the positive choice has a listener; the negative button just closes
                        // the dialog.
                        presenter.skipKids();
                    }
                })
                .setNegativeText(getString(R.string.no_thanks))
                .show();
    }
    //endregion


    //region /* Progress */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimation();
    }

    @Override
    public void hideProgress() {
        // The animation is stopped before hiding, so the spinner is left idle while gone.
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }
    //endregion

    public void showError(String error) {
        // Every error callback above ends here as a dialog with a single accept button.
        CustomDialog.builder(this)
                .setTitle(getString(R.string.ups))
                .setMessage(error)
                .setPositiveText(getString(R.string.accept))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }
}
