/*
 * Shows a splash screen and decides when to leave it for the interstitial screen. Three sources
 * feed one gate, navigateWhenReady: the presenter's data load through onDataReady, the tracker's
 * configuration and version-alert callbacks, and a 15000 ms timer. The gate opens the interstitial
 * at most once, guarded by intersitialOpened. It opens it only when the presenter reports ready
 * and either the timer has fired or the version alert no longer blocks. onResume starts the data
 * load, or goes straight to the interstitial without permissions, and then starts the tracker
 * configuration.
 */
package com.ralnotra.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.geofencing.OnClearFromRecentService;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import unnamed.RegisteredTagPreference;
import unnamed.TrackingEvents;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PermissionManager;

public class MainActivity extends NavigableActivity implements MainView, IAlertVersionAction, IConfigurationWSFinish {

    /**
     * Set when the version alert no longer blocks: it was not shown, the user continued past it,
     * or the configuration call failed.
     */
    private boolean versionAlertDismissed;
    private boolean intersitialOpened;
    /**
     * Set by the timer thread after 15000 ms. It is cleared when the configuration call finishes,
     * so a finished configuration overrides an earlier timeout.
     */
    private boolean splashTimedOut;

    Timer timer;

    @Inject
    public RegisteredTagPreference mRegisteredTagPreference;

    @BindView(R.id.splashImage)
    protected ImageView splashImage;

    @Inject
    public MainPresenter mMainPresenter;

    /**
     *The Activity's lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        mMainPresenter.attachView(this);

        ButterKnife.bind(this);

        if (savedInstanceState != null && mMainPresenter != null) {
            mMainPresenter.restoreState(savedInstanceState);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        navigateWhenReady();

        TrackingEvents.trackScreen(this, "Splash");


        timer = new Timer();
        // The TimerTask runs on the timer's own thread, not the UI thread. That is why
        // navigateWhenReady is synchronized and posts the screen change through runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                splashTimedOut = true;
                navigateWhenReady();
            }
        }, 15000);

        //Start service for onDestroy when app is closed from recent apps bar
        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
    }

    @Override
    public void attachNavigation() {
        getAppComponent().inject(this);
    }

    /**
     *The Activity's lifecycle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMainPresenter.saveState(outState);
    }

    private void configureTracker() {
        // The configuration listener is registered before startConfig is called. This runs on
        // every onResume, so the configuration is started again each time the screen resumes.
        Tracker.getInstance(this).setmIConfigurationWSFinish(this);
        Tracker.getInstance(this).startConfig();
        Tracker.getInstance(this).setmIAlertVersionAction(this);
    }

    /**
     * Without permissions the data load is skipped and the interstitial opens directly. This path
     * also sets intersitialOpened, so the interstitial opens at most once.
     */
    private void startIfAllowed() {
        PermissionManager permissionManager = new PermissionManager(this);
        if (permissionManager.hasPermissions()) {
            mMainPresenter.loadData();
        } else {
            synchronized (this) {
                if (intersitialOpened) {
                    return;
                }
                intersitialOpened = true;
            }
            openIntersitial();
        }
    }

    /**
     *The Activity's lifecycle
     */
    @Override
    public void onResume() {
        super.onResume();
        mMainPresenter.resume();
        startIfAllowed();
        configureTracker();
    }

    /**
     *The Activity's lifecycle
     */
    @Override
    public void onPause() {
        super.onPause();
        mMainPresenter.pause();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a pending timeout from reaching the gate after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDataReady() {
        navigateWhenReady();
    }

    public void openIntersitial(){
        Intent intentIntersitial = new Intent(MainActivity.this, IntersitialActivity.class);
        intentIntersitial.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intentIntersitial);
    }

    /**
     * Synchronized because it is reached from the timer thread and from callbacks. The flag is set
     * inside the lock before the UI post, so a racing second caller sees it and returns. Example:
     * the timeout fires while data is still loading, so isReady is false and nothing happens. The
     * later onDataReady call then finds splashTimedOut true and opens the interstitial.
     */
    private synchronized void navigateWhenReady(){
        if (intersitialOpened) {
            return;
        }
        if (!mMainPresenter.isReady()) {
            return;
        }
        if (splashTimedOut) {
            intersitialOpened = true;
            runOnUiThread(this::openIntersitialOnUi);
        } else if (versionAlertDismissed) {
            intersitialOpened = true;
            runOnUiThread(this::openIntersitialAfterAlert);
        }
    }

    private void openIntersitialOnUi() {
        openIntersitial();
    }

    private void openIntersitialAfterAlert() {
        openIntersitial();
    }

    @Override
    public void onAlertVersionShowed(boolean showAlert) {
        if (!showAlert) {
            versionAlertDismissed = true;
            navigateWhenReady();
        }
    }

    /**
     * The user has continued with the version alert
     */
    @Override
    public void onAlertVersionContinue() {
        versionAlertDismissed = true;
        navigateWhenReady();
    }

    /**
     * The user has updated the application
     */
    @Override
    public void onAlertVersionUpdate() {
    }

    @Override
    public void onFinishConfigurationWS(boolean ok) {
        // After this the timeout can no longer open the screen. On success the gate waits for
        // versionAlertDismissed, which the version-alert callbacks set.
        timer.cancel();
        splashTimedOut = false;
        if (ok) {
            Tracker.getInstance(this).doAlertVersionUpdate();
            mMainPresenter.setConfig(Tracker.getInstance(this).getMo2oConfigApp());
        } else {
            // On failure the version alert is treated as dismissed, so only presenter readiness
            // still gates navigation.
            versionAlertDismissed = true;
            navigateWhenReady();
        }
    }
}
