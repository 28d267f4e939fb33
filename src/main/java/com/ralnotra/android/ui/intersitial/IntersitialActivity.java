/*
 * Acts as an entry screen that hands routing to an injected IntersitialPresenter and carries out
 * whichever destination the presenter picks through the IntersitialView callbacks. onCreate
 * attaches this view to the presenter first, and onResume registers it and asks for a promo check.
 * The callbacks then open the home, tutorial or promo screen and finish this activity. The
 * presenter is unregistered when leaving for home or the tutorial, and again in onDestroy.
 */
package com.ralnotra.android.ui.intersitial;

import android.content.Intent;
import android.os.Bundle;

import com.ralnotra.android.R;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.tutorial.TutorialActivity;
import com.daltetra.mcmsdk.controllers.Tracker;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.DeviceIdProvider;
import unnamed.IntersitialPresenter;
import unnamed.IntersitialView;

public class IntersitialActivity extends NavigableActivity implements IntersitialView {

    @Inject
    public IntersitialPresenter mIntersitialPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // setView comes before login and the later checkPromo, so the presenter has a view to call
        // back into.
        mIntersitialPresenter.setView(this);
        // finishAffinity does not stop this method, so the steps after it still run even when the
        // activity is finishing.
        finishOnUnsafeDevice();
        if(!AppUtils.isPackageInstalled(this.getPackageName(), this)) {
            mIntersitialPresenter.login();
        }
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
        mIntersitialPresenter.register();
        mIntersitialPresenter.checkPromo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void finishOnUnsafeDevice() {
        if (getApplicationContext() != null) {
            String packageName = this.getApplicationContext().getPackageName();
            // A package name containing debug exempts the build. For example, on an emulator a
            // package name without debug leads to finishAffinity, while one with debug goes on
            // normally.
            boolean debug = packageName.contains("debug");
            if (AppUtils.isEmulator() && !debug) {
                // This finishes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();
            }
        }
    }

    @Override
    public String getTutorialId() {
        // The id handed to the presenter is the device id, read through a new DeviceIdProvider on
        // each call.
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(this);
        return deviceIdProvider.getDeviceId();
    }

    @Override
    public void showNextScreen() {
        startActivity(new Intent(IntersitialActivity.this, HomeActivity.class));
        finish();
        // Unregistering happens after finish(); onDestroy unregisters once more when the activity
        // is torn down.
        mIntersitialPresenter.unregister();
    }

    @Override
    public void showTutorial(int tutorialId, TutorialData tutorial) {
        Intent mIntent = new Intent(this, TutorialActivity.class);
        mIntent.putExtra("SCREENS_PARAMS", tutorial);
        mIntent.putExtra("TUTORIAL_ID", tutorialId);
        startActivity(mIntent);
        finish();
        mIntersitialPresenter.unregister();
    }

    @Override
    public void showPromoScreen() {

        Intent promoIntent = new Intent(this, PlanMcNificoOfferDetailActivity.class);
        promoIntent.putExtra("FROM_SPLASH", true);
        startActivity(promoIntent);
        // Unlike the home and tutorial exits, this one leaves unregistering to onDestroy.
        finish();
    }

    @Override
    public void openMainScreen() {
        clearUserDoc();
    }


    private void clearUserDoc() {
        // Passing null to Tracker.setUserDoc is the whole effect of openMainScreen; it opens no
        // screen.
        Tracker.getInstance(this).setUserDoc(null);
    }


    @Override
    public void showErrorDialog() {
        // An error takes the same route as success: straight to the home screen.
        showNextScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIntersitialPresenter.unregister();
    }

}
