/*
 * Shows tutorial screens in a ViewPager with dot indicators, or shows an offer fragment inside a
 * frame layout. On create it binds views, attaches the presenter, tracks the screen view and
 * passes the parceled tutorial from the intent to the presenter, which calls back showScreens or
 * showTutorial. Closing, from the toolbar button or the offer fragment, sends the tutorial id, a
 * close type and the current page to the presenter. When the presenter reports the status as
 * updated, the home screen is launched and this activity finishes.
 */
package com.ralnotra.android.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.tutorial.ScreenData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.home.HomeActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import androidx.fragment.app.FragmentTransaction;
import unnamed.TutorialPagerAdapter;
import unnamed.TutorialPresenter;
import unnamed.TutorialView;

public class TutorialActivity extends NavigableActivity implements TutorialView {

    @Inject
    public TutorialPresenter tutorialPresenter;

    @Inject
    public AnalyticsTracker mcdTracker;

    /**
     * Built once in trackScreenView and kept for the screen-view call.
     */
    private Bundle trackingParams;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.layoutDots)
    TabLayout dotsLayout;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private int tutorialId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        tutorialPresenter.attachView(this);

        trackScreenView();

        Bundle bundle = getIntent().getExtras();
        // Without extras, the presenter receives no tutorial and tutorialId stays 0, which is
        // later sent on close.
        if (bundle != null) {
            TutorialData tutorial = bundle.getParcelable("SCREENS_PARAMS");
            tutorialPresenter.handleTutorialData(tutorial);
            tutorialId = bundle.getInt("TUTORIAL_ID");
        }
    }

    private void trackScreenView() {
        trackingParams = mcdTracker.buildParams();
        mcdTracker.trackScreenView(this, trackingParams, "tutorial", "home");
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void showScreens(List<ScreenData> screens) {
        viewPager.setAdapter(new TutorialPagerAdapter(this, screens));
        // setupWithViewPager creates one dot tab for each adapter page.
        dotsLayout.setupWithViewPager(viewPager);
        // A single page gets no dots; INVISIBLE hides them but keeps their space in the layout.
        if (screens.size() == 1) {
            dotsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showTutorial(TutorialData tutorialData) {
        // The frame layout stays hidden until an offer is shown. The fragment is added, not
        // replaced, so each call places another fragment in the frame.
        frameLayout.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        TutorialOfferFragment fragment = TutorialOfferFragment.newInstance(tutorialData);
        transaction.add(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    public void onStatusUpdated() {
        HomeActivity.launchWithProfileCall(this, false);
        finish();
    }

    @OnClick(R.id.toolbarCloseTutorial)
    public void onClickSkip() {
        skipTutorial();
    }

    protected void skipTutorial() {
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(this);
        // The close type and current page are read before tracking, and both come from the pager's
        // current state.
        tutorialPresenter.updateTutorialStatus(deviceIdProvider, tutorialId, getCloseActionType(), viewPager.getCurrentItem());
        // The label uses the same last-screen check as the close type: "cerrar" on the last page,
        // "saltar" otherwise.
        trackNavigation(isLastScreen() ? "cerrar" : "saltar");
    }

    public void trackNavigation(String trackingLabel) {
        mcdTracker.trackEvent2("navegacion", "tutorial", trackingLabel);
    }

    private boolean isLastScreen() {
        // Example: with 3 pages and page 2 current, 2 == 3 - 1, so this is the last screen. A
        // pager with no adapter (offer mode) also counts as the last screen, which gives close
        // type 2.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
        } else {
            return true;
        }
    }

    // 2 when leaving from the last screen, 1 when skipping earlier
    private int getCloseActionType() {
        return isLastScreen() ? 2 : 1;
    }
}
