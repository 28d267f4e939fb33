/*
 * Hosts the tickets screen and owns the toolbar and app bar around a single MyTicketsFragment.
 * onCreate inflates the layout, binds views and sets the toolbar title, then setup adds the
 * fragment, logs the screen and sends a page view. App bar movement switches the fragment's
 * pull-to-refresh on or off. The fragment reports errors back through its Callback, which this
 * activity answers with a dialog.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;

public class MyTicketsActivity extends NavigableActivity implements MyTicketsFragment.Callback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The given extras travel with the intent and are read back by trackPageView to build the
     * page-view event.
     */
    public static void start(Activity source, Bundle extras) {
        Intent intent = new Intent(source, MyTicketsActivity.class);
        intent.putExtras(extras);
        source.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tickets_activity_layout);
        // Binding must precede setupToolbar and setup, since both use toolbar, tvTitle and appBar.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.profile_option_tickets));
        setup();
    }

    private void setup() {
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        addFragment(MyTicketsFragment.newInstance(), R.id.container, false);
        TrackingEvents.logScreen(this, "Perfil_MisTickets");
        trackPageView();
    }


    /**
     * Refresh is enabled only when the app bar is fully expanded (offset 0); any collapse, for
     * example an offset of -40, disables it. This relies on the fragment having been added under
     * the tag getTicketsFragment looks for.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        MyTicketsFragment fragment = getTicketsFragment();
        fragment.setRefreshing(verticalOffset == 0);
    }

    private void trackPageView() {
        // A page view is sent only when the activity was started with extras; the three page keys
        // are added to the bundle from getExtras before it is tracked.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            bundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "usuario_opciones");
            bundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "my_example");
            bundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "tickets");
            new AnalyticsTrackerImpl(this).track("virtualpageview", bundle);
        }
    }

    public void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        // Title text and up navigation are set only when an action bar exists; the built-in title
        // is hidden so that tvTitle shows instead.
        if (getSupportActionBar() != null) {
            tvTitle.setText(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
        // The exit animation is set after onBackPressed so that it applies to the closing
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.out_left);
    }

    private MyTicketsFragment getTicketsFragment() {
        // The tag is the class's toString value, which must match the tag the fragment was added
        // with.
        return (MyTicketsFragment) getSupportFragmentManager().findFragmentByTag(MyTicketsFragment.class.toString());
    }

    @Override
    public void onError() {
        CustomDialog.with(this)
                .setMessage(R.string.error_default)
                .show();
    }
}
