/*
 * Onboarding screen that asks for fine location access when the continue button is tapped and then
 * moves on to IntersitialActivity. If the permission is already held, checkLocation goes straight
 * on. Otherwise it asks the system, and onRequestPermissionsResult matches request code 99 before
 * opening the next screen. openIntersitial finishes this activity after starting the next one, so
 * back from there does not return here.
 */
package com.ralnotra.android.ui.onboarding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseActivity;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationOnboardingActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and compared in onRequestPermissionsResult;
     * results that carry any other code are ignored.
     */
    private static final int LOCATION_REQUEST = 99;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and layout are
        // built.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_onboarding);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonContinue)
    void checkLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // Check if the location permission has been granted
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    LOCATION_REQUEST);
        } else {
            // Permission available
            openIntersitial();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues whether or not the permission was granted
        if (requestCode == LOCATION_REQUEST) {
            openIntersitial();

        }
    }

    private void openIntersitial(){
        startActivity(new Intent(this, IntersitialActivity.class));
        finish();
    }
}
