/*
 * Shows one web page. start packs a URL and a title into the intent, and onCreate reads them back,
 * hands both to a WebViewFragment placed in the web_view_fragment container, and puts the title in
 * a custom toolbar text. The toolbar's navigation arrow acts like the back button.
 */
package com.ralnotra.android.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;

public class WebViewActivity extends NavigableActivity {

    /**
     * Extra keys shared between start and onCreate.
     */
    private static final String WEB_VIEW_URL_KEY_KEY = "com.ralnotra.android.ui.webview.WebViewActivity.WEB_VIEW_URL";
    private static final String WEB_VIEW_TITLE_KEY_KEY = "com.ralnotra.android.ui.webview.WebViewActivity.WEB_VIEW_TITLE";

    /**
     * The url to load on the Web View
     */
    private String url;

    /**
     * The web title to show
     */
    private String title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;

    /**
     * Start the activity with the given url
     *
     * @param context The calling context
     * @param url     The url to load on the webview
     * @param title   The webview title
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_VIEW_URL_KEY_KEY, url);
        intent.putExtra(WEB_VIEW_TITLE_KEY_KEY, title);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of this screen
        // in the task instead of stacking another copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity_layout);
        // Must come after setContentView so the toolbar views exist, and before setupToolbar uses
        // them.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // With no extras, url and title stay null. With extras, a missing key reads as an empty
        // string.
        if (extras != null) {
            url = extras.getString(WEB_VIEW_URL_KEY_KEY, "");
            title = extras.getString(WEB_VIEW_TITLE_KEY_KEY, "");
        }

        setupFragment();
        setupToolbar(title);
    }

    private void setupFragment() {
        WebViewFragment webFragment = WebViewFragment.newInstance(this.url, this.title);
        showFragmentAt(webFragment, R.id.web_view_fragment, false);
    }

    public void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only toolbarTitle shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
