/*
 * Screen that hosts the news fragment in its frame, under a custom toolbar title. onCreate binds
 * views before initContent, because initContent and setToolbarTitle use mToolbar and
 * mToolbarTitle. The bindings are released in onDestroy.
 */
package com.ralnotra.android.ui.mycombo;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.mycombo.news.MyComboNewsFragment;

public class MyComboMainActivity extends NavigableActivity {

    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title_text)
    protected TextView mToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycombo_main_activity_layout);

        unbinder = ButterKnife.bind(MyComboMainActivity.this);
        this.initContent();
    }

    private void initContent() {
        MyComboNewsFragment fragment = MyComboNewsFragment.newInstance(false);
        replaceFragment(fragment, R.id.mycombo_main_frame, false);
        setToolbarTitle(this.getResources().getString(R.string.mycombo_list_mycombotitle));
    }

    /**
     * Installs the toolbar as the action bar on each call. The built-in title is blanked so only
     * mToolbarTitle shows the text, and the navigation icon is routed to onBackPressed.
     */
    public void setToolbarTitle(final String title) {
        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setTitle("");
        mToolbarTitle.setText(title);
        ab.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unbinding after super.onDestroy sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item finishes the activity, and the event is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
