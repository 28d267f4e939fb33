/*
 * Welcome screen where the user accepts the legal terms, run by an injected presenter for which
 * this activity is the view. onCreate binds the views, attaches itself, registers the presenter
 * and passes the extra.show.on.home flag to setFromSettings. The presenter then calls back
 * showLegalList, showLoadError, goToNextScreen or finishWithResult. Tapping continue hands
 * acceptance to presenter.saveLegal. Each legal title in the description becomes an underlined
 * link that opens that document's URL in a web view.
 */
package com.ralnotra.android.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.legal.LegalEnum;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.WelcomeOnboardingPresenter;
import unnamed.WelcomeOnboardingView;

public class WelcomeOnboardingActivity extends NavigableActivity implements WelcomeOnboardingView {
    /**
     * Set by getAppComponent().inject in injectDependencies; onCreate uses it right after binding,
     * so injection has to be done by then.
     */
    @Inject public WelcomeOnboardingPresenter presenter;

    @BindView(R.id.description_onboarding_welcome) BaseTextView description;

    @BindView(R.id.subtitle_onboarding_welcome) BaseTextView textSubtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_onboarding);
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.register();
        // Defaults to false when the intent carries no such extra.
        presenter.setFromSettings(getIntent().getBooleanExtra("extra.show.on.home", false));
        textSubtitle.boldText(getString(R.string.onboarding_legal_subtitle_new_app));
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @OnClick(R.id.buttonContinue)
    void clickAcceptTerms() {
        presenter.saveLegal();
    }


    @Override
    public void goToNextScreen() {
        startActivity(new Intent(this, IntersitialActivity.class));
    }

    @Override
    public void finishWithResult() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void showLegalList(List<LegalEnum> legalList){
        // Example: with titles A and B, the text becomes the full-text string followed by "A, B".
        String descriptionText = getString(R.string.legal_view_conditions_fullText);
        List<String> legalTitles = new ArrayList<>();
        for (LegalEnum legal : legalList)
            legalTitles.add(getString(presenter.getLegalTitleRes(legal)));

        descriptionText = descriptionText + TextUtils.join(", ", legalTitles);

        description.setText(descriptionText);

        // Second pass over the same list, after setText, so underlineClickableText can find each
        // title inside the text already shown; each lambda captures its own legal value.
        for (LegalEnum legal : legalList) {
            description.underlineClickableText(getString(presenter.getLegalTitleRes(legal))
                    , () -> openLegalDocument(legal));
        }

    }

    private void openLegalDocument(LegalEnum legal) {
        openTermsWebView(presenter.getLegalUrl(legal));
    }

    @Override
    public void showLoadError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.error_default)
                .show();
    }

    public void openTermsWebView(String url) {
        WebViewActivity.startFinishing(this, getString(R.string.terms_title), url, true);
    }
}
