/*
 * Shows a web page in a WebViewFragment under a toolbar, with the page title and URL passed in as
 * intent extras. Callers use one of three static starters to build the intent. start sends title
 * and URL. startFinishing adds a flag that makes back close the screen at once. startLegal adds a
 * marker that hides the toolbar's up arrow. onCreate reads the extras into fields before
 * setupFragment runs, so the fragment and toolbar see them. Back presses either finish the screen
 * or go to the fragment's goBack.
 */
package com.ralnotra.android.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.webview.WebViewFragment;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;

public class WebViewActivity extends NavigableActivity {

    /**
     * These keys are shared by the static starters and onCreate, so a renamed key must change in
     * both places.
     */
    private static final String TITLE = "TITLE";
    private static final String URL = "URL";
    /**
     * The key itself is also stored as the extra's value; code only checks whether legalMcdelivery
     * is non-null.
     */
    private static final String LEGAL = "LEGAL_MCDELIVERY";
    private static final String FINISH_DIRECTLY = "FINISH_DIRECTLY";
    /**
     * Assigned in setupFragment during onCreate; onBackPressed calls it without a null check.
     */
    private WebViewFragment fragment;

    @BindView(R.id.toolbar)
    Toolbar mToolbarSearch;

    @BindView(R.id.toolbar_title_text)
    TextView tvTitle;

    @Inject
    AnalyticsTracker mcdTracker;

    private String url;
    private String title;
    private Context context;
    private String legalMcdelivery;


    /**
     * Passing true for finishDirectly makes a back press finish this screen instead of calling the
     * fragment's goBack.
     */
    public static void startFinishing(Activity activity, String title, String url, boolean finishDirectly) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.URL, url);
        intent.putExtra(WebViewActivity.FINISH_DIRECTLY, finishDirectly);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.URL, url);
        activity.startActivity(intent);
    }

    public static void startLegal (Activity activity, String title, String url){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.URL, url);
        intent.putExtra(WebViewActivity.LEGAL,WebViewActivity.LEGAL);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity_layout);
        ButterKnife.bind(this);
        context = this;
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; with no bundle, url, title and legalMcdelivery stay null and the
        // fragment is built from nulls.
        if (bundle != null) {
            url = bundle.getString(URL);
            title = bundle.getString(TITLE);
            legalMcdelivery = bundle.getString(LEGAL);
        }
        // Must run after the extras are read, since it uses url, title and legalMcdelivery.
        setupFragment();
    }


    private void setupFragment() {
        fragment = WebViewFragment.newInstance(url, title);
        showFragmentAt(fragment, R.id.web_view_fragment, false);
        tvTitle.setText(title);
        // The title is shown by tvTitle, so the action bar's own title is set to an empty string.
        setupToolbar("");
    }

    @Override
    public void onBackPressed() {
        // The flag defaults to false, so intents built by start and startLegal always take the
        // goBack branch.
        if (getIntent().getBooleanExtra(FINISH_DIRECTLY, false)) {
            finish();
        } else {
            fragment.goBack();
            overridePendingTransition(R.anim.stay, R.anim.out_right);
        }
    }

    public void setupToolbar(String title) {
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the order
        // matters.
        setSupportActionBar(mToolbarSearch);
        getSupportActionBar().setTitle(title);

        // legal pages opened with the LEGAL extra get no back navigation in the toolbar
        if(legalMcdelivery!=null){
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }else{
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A tap on the up arrow goes through onBackPressed, so it follows the same
            // finish-or-goBack rule.
            mToolbarSearch.setNavigationOnClickListener(v -> onNavigationClick(v));
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A close event goes to analytics only when the visible title equals the delivery
            // conditions string, ignoring case; after that, back handling runs.
            if (tvTitle.getText().toString().equalsIgnoreCase(getString(R.string.delivery_conditions_title))
                    && context != null)
                mcdTracker.trackGoogleEvent("mcdelivery", "checks", "cerrar");
            onBackPressed();
        }
        // Returns true for every item, so no selection falls through to the default handling.
        return true;
    }
}
