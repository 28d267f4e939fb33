/*
 * Shows the benefits screen. start passes a bundle of extras and sets a slide animation. onCreate
 * sets the layout, binds and titles the toolbar, places a BenefitsFragment in the container, logs
 * the screen and sends a page view. Back, from the toolbar or the device, finishes the activity
 * with its own exit animation.
 */
package com.ralnotra.android.ui.user.benefit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;

public class BenefitActivity extends NavigableActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static void start(Activity activity, Bundle transaction) {
        Intent intent = new Intent(activity, BenefitActivity.class);
        // The caller's bundle becomes the intent extras, which sendPageAnalytics later reads and
        // extends.
        intent.putExtras(transaction);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.benefits_activity_layout);
        ButterKnife.bind(this);

        initToolbar(getString(R.string.profile_option_benefits));

        showBenefitsFragment();

        TrackingEvents.logScreen(this, "Perfil_Ventajas");

        sendPageAnalytics();

    }

    private void sendPageAnalytics () {
        // The page view is sent only when the intent carries extras; without them nothing is
        // logged.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // The three page keys are added to the extras bundle, so the event carries both the
            // caller's values and these fixed ones.
            bundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "usuario_opciones");
            bundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "my_brand");
            bundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "ventajas");

            AnalyticsTracker tracker = new AnalyticsTrackerImpl(this);
            tracker.logEvent("virtualpageview", bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showBenefitsFragment() {
        showFragment(BenefitsFragment.newInstance(), R.id.container, false);
    }

    public void initToolbar(String title) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The built-in title is hidden, and the text goes to tvTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so finish plus the stay/out_right transition is the whole back
        // behaviour for both the device key and the toolbar arrow.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.out_right);
    }
}
