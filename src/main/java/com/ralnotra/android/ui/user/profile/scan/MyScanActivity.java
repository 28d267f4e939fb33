/*
 * Hosts the profile's ticket scanning. onCreate sets up the toolbar with an up arrow and puts a
 * new MyScanFragment in the container. Whenever the fragment reports a page change through
 * ScanListener, its current title is copied into the toolbar's text view.
 */
package com.ralnotra.android.ui.user.profile.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;

/**
 * Ticket scanning opened from the profile: hosts MyScanFragment, whose tab title shows in the
 * toolbar.
 */
public class MyScanActivity extends NavigableActivity implements MyScanFragment.ScanListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvUserName;

    private MyScanFragment scanFragment;

    /**
     * The extras travel in the launch intent, for the tabs' tracking.
     */
    public static void start(Activity source, Bundle extras) {
        Intent intent = new Intent(source, MyScanActivity.class);
        // With null extras the screen is started without any extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        source.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_scan_activity_layout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because tvTitle carries the page title instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The up arrow behaves exactly like the back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        scanFragment = (MyScanFragment) MyScanFragment.newInstance();
        showFragment(scanFragment, R.id.container, false);
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on scanFragment having been set in onCreate, which happens before the fragment
        // can report a page.
        tvUserName.setText(scanFragment.getCurrentTitle());
    }
}
