/*
 * Acts as the launch screen and decides where the app goes next. On create it applies the app
 * theme, inflates the layout, hides the action bar, attaches the presenter and starts a service.
 * Each resume starts the presenter only when the startup checker reports ready, and always
 * restarts the tracker's remote configuration. The tracker's callbacks feed back into the
 * presenter: a successful configuration is parsed and followed by the version-alert step. A failed
 * configuration, a continued alert or an alert that was not shown all lead to syncAhl. Each
 * navigate method opens its screen and finishes this activity.
 */
package com.ralnotra.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.geofencing.OnClearFromRecentService;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.ralnotra.android.ui.onboarding.LocationOnboardingActivity;
import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.StartupChecker;

public class SplashActivity extends NavigableActivity implements SplashView, IAlertVersionAction, IConfigurationWSFinish {

    @BindView(R.id.splashImage)
    protected ImageView splashImage;
    @Inject
    public AnalyticsTracker mcdTracker;

    @Inject
    public SplashPresenter mSplashPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window and to the
        // layout inflated afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setupLayout();
        mSplashPresenter.attachView(this);
        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
    }

    private void setupLayout() {
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme has no action bar, which is why the
        // check is needed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLaunchState();
        initTracker();
    }

    private void checkLaunchState() {
        StartupChecker launchChecker = new StartupChecker(this);
        // When the checker is not ready, the presenter is not started on this resume, but the
        // tracker configuration below still runs.
        if (launchChecker.isReady()) {
            mSplashPresenter.start();
        }
    }

    private void initTracker() {
        // The finish listener is registered before startConfig so the configuration result has a
        // receiver. The alert listener is only needed once onFinishConfigurationWS calls
        // doAlertVersionUpdate.
        Tracker.getInstance(this).setmIConfigurationWSFinish(this);
        Tracker.getInstance(this).startConfig();
        Tracker.getInstance(this).setmIAlertVersionAction(this);
    }

    @Override
    public void navigateToLanding() {
        Intent intent = new Intent(this, IntersitialActivity.class);
        // NO_ANIMATION suppresses the transition into the landing screen, and finish removes the
        // splash from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, WelcomeOnboardingActivity.class));
        finish();
    }

    @Override
    public void navigateToTutorial() {
        startActivity(new Intent(this, LocationOnboardingActivity.class));
        finish();
    }

    @Override
    public void onAlertVersionShowed(boolean showed) {
        if (!showed) {
            mSplashPresenter.syncAhl();
        }
    }

    @Override
    public void onAlertVersionContinue() {
        mSplashPresenter.syncAhl();
    }

    @Override
    public void onAlertVersionUpdate() {

    }

    @Override
    public void onFinishConfigurationWS(boolean ok) {
        // The presenter's timer is stopped as soon as the configuration answers, whether it
        // succeeded or failed.
        mSplashPresenter.stopTimer();
        if (ok) {
            mSplashPresenter.parseConfig(Tracker.getInstance(this).getMo2oConfigApp());
            Tracker.getInstance(this).doAlertVersionUpdate();
        } else {
            mSplashPresenter.syncAhl();
        }
    }

    @Override
    public void showUpdateAlert() {
        // This only records a first-open analytics event; it shows no alert.
        mcdTracker.trackTypedEvent("user", "first_open", "post_install", "first_open_post_install");
    }
}
