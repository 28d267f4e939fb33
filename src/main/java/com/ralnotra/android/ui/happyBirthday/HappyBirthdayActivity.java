/*
 * Shows invitation card templates in a swipeable pager under a toolbar whose title comes from the
 * launching intent. start builds that intent from a title plus extra analytics values. onCreate
 * binds the views, sets up the toolbar and the pager, and tracks a page view. A single tap on the
 * pager opens the invitation editor for the visible template and tracks a second page view.
 */
package com.ralnotra.android.ui.happyBirthday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.TemplateData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.InvitationCardPagerAdapter;

public class HappyBirthdayActivity extends NavigableActivity {

    @Inject
    public AnalyticsTracker mcdTracker;


    @BindView(R.id.pagerInvitations)
    ViewPager pagerInvitations;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_text)
    TextView textToolbarTitle;

    private ArrayList<TemplateData> templates;
    private InvitationCardPagerAdapter pagerAdapter;
    /**
     * Starts empty and stays empty if the intent has no extras; it is passed on to the invitation
     * screen.
     */
    private String title = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_happy_birthday);
        ButterKnife.bind(this);

        setupToolbar();
        setupViewPager();
        trackScreen(0);

    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void trackScreen(int option) {
        Bundle bundle = getIntent().getExtras();
        // These values stay empty strings for any option other than 0 or 1. Without intent extras,
        // nothing is tracked.
        String roadBlock = "";
        String screen = "";
        String subScreen = "";
        if (bundle != null) {
            // The title is removed so that only the remaining extras reach the tracker, alongside
            // the three labels.
            bundle.remove("EXTRA_TITLE");
            switch (option) {
                case 0:
                    roadBlock = "portada";
                    screen = "para_ti";
                    subScreen = "cumpleaños";
                    break;
                case 1:
                    roadBlock = "cumpleaños";
                    screen = "para_ti";
                    subScreen = "invitacion";
                    break;
            }
            mcdTracker.trackPageView(this, bundle, roadBlock, screen, subScreen);
        }
    }

    private void setupViewPager() {
        templates = buildTemplates();
        pagerAdapter = new InvitationCardPagerAdapter(getSupportFragmentManager(),templates);
        pagerInvitations.setAdapter(pagerAdapter);
        // With clipping off, the 50 left and 150 right padding leaves the neighbouring cards
        // partly visible, spaced 50 apart by the page margin.
        pagerInvitations.setClipToPadding(false);
        pagerInvitations.setPadding(50,0,150,0);
        pagerInvitations.setPageMargin(50);

        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                InvitationCardActivity.start(HappyBirthdayActivity.this, templates.get(pagerInvitations.getCurrentItem()),title);
                trackScreen(1);
                // The touch listener below ignores what the detector returns, so this value has no
                // effect.
                return false;
            }
        });

        pagerInvitations.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the ViewPager, so swiping still works while
                // the detector watches for taps.
                return false;
            }
        });

    }

    public static void start(Activity activity, String title, Bundle bundle) {
        final Intent intent =
                new Intent(activity, HappyBirthdayActivity.class)
                        .putExtra("EXTRA_TITLE", title)
                        .putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    public void setupToolbar() {
        if (getIntent().getExtras() != null) {
            // getString returns null when the key is absent, and setText then shows nothing.
            title = getIntent().getExtras().getString("EXTRA_TITLE");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is cleared because the text view in the toolbar layout shows the
        // title instead.
        getSupportActionBar().setTitle("");
        textToolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private ArrayList<TemplateData> buildTemplates() {
        // Holds a single template, so the pager shows one page.
        ArrayList<TemplateData> templates = new ArrayList<>();
        //Templates háppy meal
        templates.add(createHappyMealTemplate());

        return templates;
    }

    private TemplateData createHappyMealTemplate(){
        return new TemplateData(R.drawable.img_happymeal,R.drawable.ic_happymeal_template,R.drawable.invitacion_template_happy_meal,R.drawable.invitacion_rellenar_campos_dos);
    }


}
