/*
 * Detail screen for one offer that moves from an exchange step to a QR step. onCreate reads flags
 * and the offer from intent extras, builds the toolbar and asks the presenter to load the offer.
 * The presenter answers through showOffer, showOfferUnavailable, showServiceError or onRetry. When
 * the exchange fragment reports onExchangeResult, showQrCode swaps in the QR fragment and the
 * redeem background. The two frames are shown one at a time, and the visible one picks the
 * analytics labels sent on close or legal taps. Leaving from the QR step asks for confirmation.
 */
package com.ralnotra.android.ui.planMcnifico.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.planMcnifico.offer.exchange.PlanMcNificoOfferExchangeFragment;
import com.ralnotra.android.ui.planMcnifico.offer.qr.PlanMcNificoOfferQrFragment;
import com.ralnotra.android.ui.tutorial.TutorialActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DateUtils;
import unnamed.DeviceIdProvider;
import unnamed.PlanMcNificoOfferDetailPresenter;
import unnamed.PlanMcNificoOfferDetailView;
import unnamed.PlanMcNificoOffersResult;
import unnamed.SessionHolder;
import androidx.fragment.app.FragmentTransaction;

public class PlanMcNificoOfferDetailActivity extends NavigableActivity implements PlanMcNificoOfferDetailView,
          PlanMcNificoOfferExchangeFragment.OnClickExchangeOfferListener {

    /**
     * Every event and screen-view tracking call in this screen goes through this field.
     */
    @Inject public AnalyticsTracker mcdTracker;
    @Inject public PlanMcNificoOfferDetailPresenter presenter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text) protected TextView mToolbarTitle;
    @BindView(R.id.front_crazy_days_progress) CircularProgressView mProgressView;
    @BindView(R.id.imageBackground) ImageView background;
    @BindView(R.id.fragment_exchange) FrameLayout mFrameExchange;
    @BindView(R.id.fragment_qr) FrameLayout mFrameQR;
    @BindView(R.id.txt_legal_plan_mcnifico_detail) BaseTextView txtLegal;


    private PlanMcNificoOfferExchangeFragment exchangeFragment;

    private PlanMcNificoOfferQrFragment qrFragment;
    private PlanMcNificoOfferData offer;
    /**
     * Passed to addExchangeFragment as isPending: false when an offer arrives, true when the
     * presenter reports it unavailable.
     */
    private boolean pendingExchange = false;
    private boolean isLastDay = false;
    private boolean fromSplash = false;
    private boolean countdownFinished = false;
    /**
     * Changed only through setCurrentStep; showOfferUnavailable acts only while it is 0.
     */
    private int currentStep = 0;
    /**
     * Created at the end of onCreate; its device id is used when exit goes through
     * loadTutorialForOffer.
     */
    private DeviceIdProvider navigator;
    private Bundle trackingBundle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window, which shows the
        // offer and its QR code.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.plan_mcnifico_offer_detail_activity);
        ButterKnife.bind(this);
        presenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras every flag stays false, and offer stays null until showOffer sets it.
        if (bundle != null) {
            isLastDay = bundle.getBoolean("IS_LAST_DAY");
            offer = bundle.getParcelable("OFFER");
            fromSplash = bundle.getBoolean("FROM_SPLASH");
            countdownFinished = bundle.getBoolean("COUNT_DOWN_IS_FINISHED");
        }
        setupViews();
        // onStart, which follows onCreate, calls register again; onStop pairs it with unregister.
        presenter.register();
        requestOffer();
        navigator = new DeviceIdProvider(this);
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.register();
    }

    private void requestOffer() {
        // loadOffer receives countdownFinished from the extras; the check lets it through only
        // while no QR fragment has been made.
        if (qrFragment == null){
            presenter.loadOffer(countdownFinished);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {

        setupToolbar();
        txtLegal.colorText(getString(R.string.legal_button_text_click), R.color.mikado);
    }


    /**
     * Acts only once addExchangeFragment has created the fragment. It brings the exchange frame
     * back in front of the QR frame and lets the fragment refresh with checkCalendar.
     */
    public void showExchange(boolean checkCalendar){
        if(exchangeFragment != null) {
            mFrameExchange.setVisibility(View.VISIBLE);
            mFrameQR.setVisibility(View.GONE);
            exchangeFragment.updateOfferState(checkCalendar);
        }
    }

    @OnClick(R.id.txt_legal_plan_mcnifico_detail)
    protected void onClickLegal(){

        // The QR frame's visibility tells which step the user is on, so the same tap is tracked as
        // "qr" or "oferta".
        if (mFrameQR.getVisibility() == View.VISIBLE){
            mcdTracker.trackEvent2("diaslocos","qr","legal");
        }else{
            mcdTracker.trackEvent2("diaslocos","oferta","legal");
        }

        presenter.checkChristmasPromo(getBaseContext());
    }

    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // Close taps are tracked before onBackPressed, which may still show the exit confirmation
        // instead of leaving.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackCloseActions();
                onBackPressed();

            }
        });

    }
    public void trackCloseActions(){
        // Each visible part sends its own event, so one close can send several. Nothing is sent
        // while the exchange fragment does not exist, including the QR check nested inside.
        if(exchangeFragment != null) {
            if (exchangeFragment.isCalendarVisible()) {
                mcdTracker.trackEvent2("diaslocos", "premecanica", "cerrar");
            }
            if (exchangeFragment.isGameLayoutVisible()) {
                mcdTracker.trackEvent2("diaslocos", "mecanica", "cerrar");
            }
            if (exchangeFragment.isResultLayoutVisible()) {
                mcdTracker.trackEvent2("diaslocos", "postmecanica", "cerrar");
            }
            if (exchangeFragment.isOfferVisible()) {
                mcdTracker.trackEvent2("diaslocos", "oferta", "cerrar");
            }
            if (mFrameQR.getVisibility() == View.VISIBLE) {
                mcdTracker.trackEvent2("diaslocos", "qr", "cerrar");
            }}
    }

    public void addExchangeFragment(boolean isPending, boolean withCalendar) {
        mFrameExchange.setVisibility(View.VISIBLE);
        mFrameQR.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A free offer (points cost 0) slides in from the top; other offers use the default
        // transition.
        if (offer != null && offer.getPointsCost() == 0) {
            transaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slide_stay);
        }
        // replace drops any earlier exchange fragment in the frame, and the field now points at
        // the new one.
        exchangeFragment = PlanMcNificoOfferExchangeFragment.newInstance(offer, isPending, isLastDay, withCalendar);
        transaction.replace(R.id.fragment_exchange, exchangeFragment);
        transaction.commit();
    }


    @Override
    public void onRetry() {
        // No dialog once either fragment exists; otherwise the dialog's positive button closes the
        // activity.
        if (exchangeFragment != null || qrFragment != null)
            return;

        CustomDialog.builder(this)
                .clearListeners()
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        finish();
                    }
                })
                .show();
    }


    @Override
    public void showServiceError() {
        // Ignored once an exchange fragment exists. Both branches show the same no-offer message:
        // from the splash, confirming opens HomeActivity before finishing; otherwise it only
        // finishes.
        if (exchangeFragment != null)
            return;




        if(fromSplash) {
            CustomDialog.builder(this).setTitleRes(R.string.ups)
                    .setDescriptionRes(R.string.offers_calendar_alert_no_offer)
                    .setPositiveListener(new CustomDialog.PositiveListener() {
                        @Override
                        public void OnClickPositive() {
                            Intent intent = new Intent(PlanMcNificoOfferDetailActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();

                        }}).show();
        }else{
                CustomDialog.builder(this).setTitleRes(R.string.ups)
                        .setDescriptionRes(R.string.offers_calendar_alert_no_offer)
                        .setPositiveListener(new CustomDialog.PositiveListener() {
                            @Override
                            public void OnClickPositive() {
                                finish();

                            }
                        }).show();
        }


    }

    @Override
    public void showLoading() {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.startAnimation();
    }

    @Override
    public void hideLoading() {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showOfferDate(String date) {
        String title = getString(R.string.crazydays_title_name);
        String dateFormatted = DateUtils.formatDayMonth(date);
        // The toolbar reads the title string, then " - ", then the date as formatDayMonth renders
        // it.
        mToolbarTitle.setText(title + " - " + dateFormatted);
    }

    @Override
    public void onExchangeResult(boolean success, String code) {


       // The success flag is passed on as the QR fragment's isPending argument.
       showQrCode(success, code);

    }
    private void showQrCode(boolean isPending, String code) {

        mcdTracker.trackAppsFlyerEvent(this,"Calendario","qr20Navidad");
        // A fresh params bundle is built on each call; trackPromotion fills it and sends the
        // screen view.
        trackingBundle = mcdTracker.buildParams();
        trackPromotion("qr");
        // Requires a non-null offer. The code is stored on it as the image the QR fragment draws
        // and shows, before the offer is handed over; its own code keeps the day's start.
        offer.setImage(code);
        mFrameQR.setVisibility(View.VISIBLE);
        mFrameExchange.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // isTutorialShown is read from the presenter at the moment the fragment is created.
        qrFragment = PlanMcNificoOfferQrFragment.newInstance(offer, isPending,presenter.isTutorialShown());
        transaction.replace(R.id.fragment_qr, qrFragment);

        transaction.commit();
        background.setImageResource(R.drawable.crazy_days_redeem_background);

    }
    private void trackPromotion(String screen) {

        // Only the "qr" screen adds the promotion fields, read from offer. Any other screen name
        // sends the bundle as it is, so trackingBundle must have been built first.
        if(screen.equalsIgnoreCase("qr"))
        {
            trackingBundle.putString(AnalyticsParams.PROMOTION_INFO.getEvent(), "oferta");
            trackingBundle.putString(AnalyticsParams.PROMOTION_NAME.getEvent(), offer.getName());
            trackingBundle.putString(AnalyticsParams.PROMOTION_CATEGORY.getEvent(), String.valueOf(offer.getCategory()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_LEVEL.getEvent(), "bronce");
            trackingBundle.putFloat(AnalyticsParams.PROMOTION_PRICE.getEvent(),Float.valueOf(offer.getPrice()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_ID.getEvent(), offer.getOfferId());
        }

        mcdTracker.trackScreenView(this, trackingBundle, "calendariodigital", screen);
    }
    @Override
    public void showOffer(PlanMcNificoOfferData offer, boolean isLastDay) {
        this.offer = offer;
        // Receiving an offer clears the pending state; the presenter's isLastDay becomes the
        // fragment's withCalendar argument.
        pendingExchange = false;
        addExchangeFragment(pendingExchange, isLastDay);

    }

    @Override
    public void showOfferUnavailable() {

        // Once a later step has been recorded through setCurrentStep, an unavailable report no
        // longer resets the screen to a pending exchange without calendar.
        if(currentStep == 0) {
            pendingExchange = true;
            addExchangeFragment(pendingExchange,false);
        }
    }

    @Override
    public void showOfferDescription(String url) {
        WebViewActivity.startFinishing(this, getString(R.string.terms_title), url, true);
    }


   @Override
    public void onBackPressed() {

        // The session user is cleared on every back press, even when the exit confirmation that
        // follows is cancelled.
        SessionHolder.setUser((PlanMcNificoOffersResult)null);

        // Order: a visible QR fragment asks for confirmation; otherwise, from the splash the
        // presenter loads the tutorial; otherwise normal back navigation runs.
        if(qrFragment != null && qrFragment.isVisible()){
           showExitConfirmation();
        }else {
            if (fromSplash) {
                presenter.loadTutorialForOffer(navigator.getDeviceId());
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showExitConfirmation() {

        CustomDialog.builder(this)
                .setDescriptionRes(R.string.offers_calendar_close_message_alert)
                .setTitleRes(R.string.attention_alert)
                .setPositiveTextRes(R.string.alert_button_continue)
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        mcdTracker.trackEvent2("diaslocos","infoqr","si");
                        if (fromSplash) {
                            // From the splash with the countdown still running, confirming tells
                            // the QR fragment the countdown is over instead of leaving. In the
                            // other splash cases the tutorial load runs.
                            if (!countdownFinished && qrFragment!=null) {
                                qrFragment.onCountDownFinished();
                            } else {
                                presenter.loadTutorialForOffer(navigator.getDeviceId());
                            }
                        } else {
                            finish();
                            // Called right after finish so the slide-out animation applies to this
                            // exit.
                            overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);

                            // Reads offer, so this branch relies on it having been set;
                            // auto-renewing offers send "ultimodia", others "canjeada".
                            if(offer.isAutoRenew())
                                mcdTracker.trackEvent2("diaslocos","ultimodia","cerrar");
                            else
                                mcdTracker.trackEvent2("diaslocos","canjeada","cerrar");

                        }

                    }
                })
                .setNegativeTextRes(R.string.alert_button_cancel)
                .setCancelListener(new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        mcdTracker.trackEvent2("diaslocos","infoqr","no");

                    }
                })
                .show();

    }

    public void hideLegal() {
        // INVISIBLE keeps the legal text's space in the layout, so hiding it does not shift the
        // views around it.
        txtLegal.setVisibility(View.INVISIBLE);
    }
    public void showLegal() {
        txtLegal.setVisibility(View.VISIBLE);
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public boolean isFromSplash() {
        return fromSplash;
    }

    @Override
    public void showTutorial(int tutorialId, TutorialData data) {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("SCREENS_PARAMS", data);
        intent.putExtra("TUTORIAL_ID", tutorialId);
        startActivity(intent);
        // The tutorial replaces this screen, so back from it does not return here.
        finish();
    }

    @Override
    public void showErrorMessage() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void closeTutorial() {
        // Server-connection error dialog whose confirm button leads to showErrorMessage, which
        // opens HomeActivity and finishes.
        CustomDialog.builder(this)

                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.error_server_connection)
                .setPositiveListener(this::showErrorMessage)
                .show();
    }
}
