/*
 * Screen of category shortcuts. Injection happens in onAttach, before any view exists. After
 * inflation, onViewCreated binds the click handlers and hands itself to the presenter as its view.
 * Each category click starts another screen and logs an analytics event. The cookies option opens
 * the consent preference center and shows a loading dialog, which onResume dismisses once the
 * fragment is back in the foreground.
 */
package com.ralnotra.android.ui.forYou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.user.WebViewActivity;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DialogUtils;
import unnamed.ForYouPresenter;
import unnamed.ForYouView;
import unnamed.OneTrustHelper;

public class ForYouFragment extends BaseFragment implements ForYouView{

    public static final String TAG = "ForYouFragment";

    @Inject
    public AnalyticsTracker mcdTracker;
    @Inject
    public OneTrustHelper oneTrustManager;
    @Inject
    public ForYouPresenter presenter;
    private MaterialDialog loadingDialog;

    public static ForYouFragment newInstance() {
        return new ForYouFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done here, so the tracker, helper and presenter are set before onViewCreated and the
        // click handlers use them.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_for_you, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Given to the presenter after binding, so the presenter never sees a fragment without
        // bound views.
        presenter.setView(this);
    }

    @OnClick(R.id.viewCategoryMcFamily)
    public void goToMcFamily(){
        FamilyActivity.start(getActivity());
        mcdTracker.trackEvent("user",
                "para_ti",
                "mcfamily");
    }

    @OnClick(R.id.viewCategoryRestaurants)
    public void goToRestaurants(){
        LocatorActivity.startWithAnimation(getActivity());
        mcdTracker.trackEvent("user",
                "para_ti",
                "restaurantes");
    }

    @OnClick(R.id.viewCategoryYourProfile)
    public void goToProfile(){
        // Opens the benefits page in a web view; the last argument is passed as true.
        WebViewActivity.startFinishing(getActivity(),
                getString(R.string.forYou_benefits_title),
                " https://app.example/landing/webview/ventajas.html",
                true);
        mcdTracker.trackEvent("user",
                "para_ti",
                "ventajas");
    }

    @OnClick(R.id.textConfigCookies)
    public void goToCategoryCookies(){
        oneTrustManager.openPreferenceCenterFull(getActivity());
        // The dialog covers the screen while the preference center is open. It is cleared in
        // onResume.
        showLoadingDialog();
        mcdTracker.trackEvent("user",
                "para_ti",
                "configuracion_cookies");
    }

    public void showLoadingDialog() {
         loadingDialog = DialogUtils.showCustomView(getActivity(), R.layout.dialog_update_profile_loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, when no dialog exists yet; dismissDialog
        // handles that null.
        dismissDialog(loadingDialog);
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so repeated resumes are harmless.
     */
    private void dismissDialog(final MaterialDialog loadingDialog) {
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
