/*
 * Hosts the scan screen. onCreate sets the layout, binds and sets up the toolbar, and places a
 * ScanRootFragment in the container. The activity also listens to the nested scan and login
 * fragments: it opens the register or login screen on request and ignores page selections.
 */
package com.ralnotra.android.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.scan.MyScanFragment;
import com.ralnotra.android.ui.user.profile.scan.MyScanLoginFragment;
import com.ralnotra.android.ui.user.register.RegisterActivity;

public class ScanRootActivity extends NavigableActivity implements MyScanFragment.ScanListener, MyScanLoginFragment.LoginListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because binding looks up the toolbar views in
        // it.
        setContentView(R.layout.activity_scan_root);

        initViews();
        showRootFragment();

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScanRootActivity.class);
        activity.startActivity(intent);
    }

    private void initViews() {
        ButterKnife.bind(this);
        setupToolbar();
    }

    public void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar's own title is blanked so that only the custom title view shows the scan
        // title.
        getSupportActionBar().setTitle("");

        toolbarTitle.setText(getString(R.string.scan_title));

        toolbar.setNavigationOnClickListener(this::goBack);
    }



    private void goBack(View v) {
        onBackPressed();
    }

    private void showRootFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        new ScanRootFragment();

        // Replace leaves only the root fragment in the container. With no back stack entry, the
        // back button leaves the activity instead of emptying the container.
        transaction.replace(R.id.container, ScanRootFragment.newInstance(), ScanRootFragment.TAG)
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Page changes reported by the scan fragment need no action here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onRegister() {
        RegisterActivity.start(this);
    }

    @Override
    public void onLogin() {
        LoginActivity.start(this);
    }
}
