/*
 * Activity base with a toolbar and a user label. The label shows the profile's formatted name in
 * one style, or a fallback string in another when the profile is null, and a click on it reaches
 * the overridable onUserTextClicked. As a ToolbarTitleView it lets attaching fragments clear the
 * toolbar menu.
 */
package com.ralnotra.android.ui.common;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.widget.textview.BaseTextView;

import unnamed.ToolbarTitleView;

public class ToolbarActivity extends NavigableActivity implements ToolbarTitleView {

    @BindView(R.id.textUserToolbar)
    BaseTextView textUserToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public void showUserProfile(UserProfileData profile) {
        if (profile == null) {
            textUserToolbar.setText(getString(R.string.cookies));
            textUserToolbar.setTextAppearance(this, R.style.TextViewRegular_Black);
        } else {
            textUserToolbar.setText(profile.getFormattedName());
            textUserToolbar.setTextAppearance(this, R.style.TextViewRegular_Yellow);
        }
    }

    @OnClick(R.id.textUserToolbar)
    protected void onClickTextUser() {
        onUserTextClicked();
    }

    protected void onUserTextClicked() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mToolbar = null;
    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        // Titles are upper-cased with the default locale, so "Menu" appears as "MENU".
        mToolbar.setTitle(title.toString().toUpperCase());
    }

    @Override
    public void hideTitle() {
        // Both null checks let this run after onDestroy has cleared mToolbar, and onMenuCleared
        // still fires in that case.
        if (mToolbar != null && mToolbar.getMenu() != null) {
            mToolbar.getMenu().clear();
        }
        onMenuCleared();
    }

    @Override
    public void injectDependencies() {

    }

    protected void onMenuCleared() {

    }
}
