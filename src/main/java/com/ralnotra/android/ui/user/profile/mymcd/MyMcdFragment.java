/*
 * Shows the user's profile card (name, level texts, reminder and a progress value) and an image
 * whose drawable reflects an on/off state. An injected presenter fills these in through the
 * MyMcdView callbacks. The host context must implement Navigator, which receives the progress
 * value and the scan, tickets and benefits button actions. The presenter is attached once the view
 * exists, subscribed and asked to load data on each resume, and unsubscribed on each pause.
 * Tapping the image logs analytics and opens a web page whose URL is a string resource followed by
 * a query built from presenter data.
 */
package com.ralnotra.android.ui.user.profile.mymcd;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.widget.textview.TextViewArchSans;
import com.ralnotra.android.widget.textview.TextViewArchSansBold;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.MyMcdData;
import unnamed.MyMcdPresenter;
import unnamed.MyMcdView;
import unnamed.Utils;

public class MyMcdFragment extends BaseFragment implements MyMcdView, CustomDialog.OnPositiveClickListener {

    @Inject
    public MyMcdPresenter myMcdPresenter;

    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;

    @BindView(R.id.txtUserName)
    TextView txtUserName;

    @BindView(R.id.txtLevel)
    TextViewArchSansBold txtLevel;

    @BindView(R.id.txtUpLevel)
    TextViewArchSans txtUpLevel;

    @BindView(R.id.txtLevelDescription)
    TextViewArchSans txtLevelDescription;

    @BindView(R.id.txtReminder)
    TextView txtReminder;

    @BindView(R.id.imageMcautoProfile)
    ImageView imageMcautoProfile;

    private Navigator navigator;

    public static MyMcdFragment newInstance() {
        return new MyMcdFragment();
    }

    public interface Navigator{
        void onProgress( float progress );
        void openScan( );
        void openMyTickets( );
        void openBenefits( );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, before onViewCreated uses myMcdPresenter, so the @Inject
        // fields are set by then.
        getAppComponent().inject(this);

        // If the host does not implement Navigator, attaching fails with a ClassCastException that
        // carries the context's description.
        try {
            navigator = (Navigator) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement ConfigListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_mcdonalds, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before attachView because the presenter's callbacks write to these
        // bound views.
        ButterKnife.bind(this, view);

        myMcdPresenter.attachView(this);
        myMcdPresenter.setContext( getContext() );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing and both loads repeat on every resume, so the card is refreshed after
        // returning from screens opened through the navigator. The subscription is undone in
        // onPause.
        myMcdPresenter.subscribe();
        myMcdPresenter.loadProfile();
        myMcdPresenter.loadMcAutoState();
    }

    @Override
    public void onPause() {
        super.onPause();
        myMcdPresenter.unsubscribe();
    }

    @Override
    public void showProfile( MyMcdData myMcdData ) {
        txtUserName.setText( myMcdData.getUserName( ) );
        txtLevel.setHtml( myMcdData.getLevel( ) );
        txtLevelDescription.setHtml( myMcdData.getLevelDescription( ) );
        txtUpLevel.setHtml( myMcdData.getUpLevel( ) );
        txtReminder.setText( myMcdData.getReminder( ) );
        // The progress value is handed to the host instead of being drawn here, so the host must
        // be able to accept it at any time between resume and pause.
        navigator.onProgress( myMcdData.getProgress( ) );
    }

    @Override
    public void showMcAuto( boolean isActive ) {
        // The image is made visible on both branches, which undoes an earlier hideMcAuto. The
        // state drawable is set as the background, not as the image source.
        imageMcautoProfile.setVisibility(View.VISIBLE);
        if (isActive) {
            imageMcautoProfile.setBackgroundResource(R.drawable.ic_mcauto_perfil_on);
        } else{
            imageMcautoProfile.setBackgroundResource(R.drawable.ic_mcauto_perfil_off);
        }
    }

    @Override
    public void hideMcAuto() {
        imageMcautoProfile.setVisibility(View.GONE);
    }

    @Override
    public void OnClickPositive() {

    }

    @OnClick(R.id.btnScan)
    public void onClickScan( ) {
        navigator.openScan( );
    }

    @OnClick(R.id.btnBenefits)
    public void onClickBenefits( ) {
        navigator.openBenefits( );
    }

    @OnClick(R.id.btnMyTickets)
    public void onClickMyTickets( ) {
        navigator.openMyTickets();
    }

    @OnClick(R.id.imageMcautoProfile)
    public void onClickMcAuto(){
        // Track the McAuto entry before opening its web page
        if (FacebookSdk.getApplicationContext() != null) {
            fireBaseAnalyticsManager.logEvent("mcautoandgo", "rest_detail", "entrar", "cta");
            TrackingEvents.logEvent(FacebookSdk.getApplicationContext(), "mcautoandgo", "entrar", Utils.buildAnalyticsLabel("rest_detail", myMcdPresenter.isLogged(), myMcdPresenter.getRestaurantCode(),
                    Utils.buildRestaurantLabel(myMcdPresenter.getRestaurantId(), myMcdPresenter.getRestaurantName())));
        }
        // The query is built from the presenter's user data, login flag and enabled flag. It is
        // appended to the mcauto_url resource with no separator added here.
        String url = Utils.buildMcAutoQuery(myMcdPresenter.getUserData(), myMcdPresenter.isLogged(), myMcdPresenter.isMcAutoEnabled());
        WebViewActivity.start(getActivity(), getString(R.string.mcauto_and_go), getString(R.string.mcauto_url) + url);
    }
}
