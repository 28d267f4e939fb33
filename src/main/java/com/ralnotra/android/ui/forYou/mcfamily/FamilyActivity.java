/*
 * Shows a list of McFamilyData entries in a RecyclerView and passes each tap to the injected
 * FamilyPresenter, which answers through the FamilyView callbacks here by opening a birthday
 * screen, a web view, an external URL, the profile screen or login. onCreate binds views, attaches
 * this view to the presenter, registers the presenter on its bus and sets up the toolbar, then
 * asks the presenter to load so results arrive through showFamilies. Bus registration is repeated
 * in onResume and dropped in onPause. Page views go through trackScreen, which reports nothing
 * until the tracking bundle is built in onCreate.
 */
package com.ralnotra.android.ui.forYou.mcfamily;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.data.McFamilyData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.happyBirthday.HappyBirthdayActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.FamilyAdapter;
import unnamed.FamilyPresenter;
import unnamed.FamilyView;

public class FamilyActivity extends NavigableActivity implements FamilyAdapter.ItemClickListener, FamilyView {

    @Inject
    public FamilyPresenter presenter;
    @Inject
    public AnalyticsTracker mcdTracker;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_text)
    TextView textToolbarTitle;
    @BindView(R.id.viewLoading)
    CircularProgressView viewLoading;
    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;
    @BindView(R.id.layoutNoConnection)
    View layoutNoConnection;
    @BindView(R.id.textConnectionProblem)
    BaseTextView textConnectionProblem;
    /**
     * Created on the first showFamilies call and reused afterwards; null until data arrives.
     */
    private FamilyAdapter adapter;
    /**
     * Holds the list passed to the most recent showFamilies call.
     */
    private List<McFamilyData> families;
    /**
     * Built once in onCreate; shared by every page-view report and passed on to
     * HappyBirthdayActivity.
     */
    private Bundle trackingBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        // Must run before anything touches a bound view, because setupToolbar inside loadData uses
        // toolbar and textToolbarTitle.
        ButterKnife.bind(this);
        // The view is attached before any load starts, so presenter callbacks have a target.
        presenter.setView(this);
        loadData();
        presenter.loadData();
        // The bundle is built before trackScreen(0) because trackScreen skips reporting while the
        // bundle is null.
        trackingBundle = mcdTracker.buildParams();
        trackScreen(0);
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void loadData() {
        presenter.registerBus();
        setupToolbar();
    }

    @Override
    public void showFamilies(List<McFamilyData> families) {
        this.families = families;
        // The first call builds the adapter and wires the RecyclerView once; later calls only
        // refresh the existing adapter.
        if (adapter == null) {
            adapter = new FamilyAdapter(this.families, this);
            rvCategories.setHasFixedSize(true);
            rvCategories.setLayoutManager(new LinearLayoutManager(this));
            rvCategories.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar title is left empty so that only the custom toolbar TextView shows the
        // screen title.
        getSupportActionBar().setTitle("");
        textToolbarTitle.setText(getString(R.string.mcfamily_title));
        // The toolbar's up arrow acts exactly like the back button.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(final View view) {
        onBackPressed();
    }

    @Override
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewLoading.startAnimation();
    }

    @Override
    public void hideLoading() {
        viewLoading.clearAnimation();
        viewLoading.setVisibility(View.GONE);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FamilyActivity.class));
        // Must follow startActivity so the slide-in animation applies to the transition it just
        // started.
        activity.overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    @Override
    public void onItemClick(McFamilyData familyData, int position) {
        // The activity does not choose the destination; the presenter decides and calls back one
        // of the open methods below.
        presenter.handleItem(familyData);
    }

    @Override
    public void openHappyBirthday(String url) {
        HappyBirthdayActivity.start(this, url, trackingBundle);
    }

    @Override
    public void openWebView(McFamilyData item) {
        WebViewActivity.start(this, item.getName(), item.getPhotoUrl());
        // Reports page code 1 after launching, which reads the presenter's selected id to build
        // the category and item.
        trackScreen(1);
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void openMyData() {
        MyDataActivity.start(this);
    }

    @Override
    public void refreshContent() {
        presenter.updateLoginView();
    }

    @Override
    public void openLogin() {
        LoginActivity.start(this);
    }

    // 0: family screen shown, 1: an item opened in the web view
    public void trackScreen(int code) {
        // All three values start empty, so an unknown code still reports a page view with empty
        // category, subcategory and item.
        String category = "";
        String subCategory = "";
        String item = "";
        if (trackingBundle != null) {
            switch (code) {
                case 0:
                    category = "portada";
                    subCategory = "para_ti";
                    item = "mcfamily";
                    break;
                case 1:
                    // An id such as "news" gives "portada", while one containing "happy", such as
                    // "happy_day", or one AppUtils.isNullOrEmpty reports as empty gives
                    // "corporativo".
                    category = !AppUtils.isNullOrEmpty(presenter.getSelectedId()) && !presenter.getSelectedId().contains("happy") ? "portada" : "corporativo";
                    subCategory = "para_ti";
                    // The item is the selected id itself, or an empty string when that id is
                    // empty.
                    item = !AppUtils.isNullOrEmpty(presenter.getSelectedId()) ? presenter.getSelectedId() : "";
                    break;
                default:
                    break;
            }
            mcdTracker.trackPageView(this, trackingBundle, category, subCategory, item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tied to onPause below, so bus events are delivered only while the screen is in the
        // foreground.
        presenter.registerBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterBus();
    }

    @Override
    public void showNoConnection() {
        layoutNoConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // Reuses the no-connection layout, removing its drawable and showing the empty-news text
        // instead.
        layoutNoConnection.setVisibility(View.VISIBLE);
        textConnectionProblem.clearCompoundDrawables();
        textConnectionProblem.setText(R.string.news_empty);
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // Hides the error layout before reloading so a successful load is not hidden behind it.
        layoutNoConnection.setVisibility(View.GONE);
        presenter.loadData();
    }

    @Override
    public void onEmpty() {
        
    }
}
