/*
 * Drives one offer screen inside the detail activity: a start panel, an eight-second tap game, a
 * score result, then the offer panel with its code. onViewCreated reads back the arguments written
 * by newInstance, passes them to the injected presenter and picks the first panel from the offer's
 * points cost. The presenter's callbacks arrive through the show methods, which switch panel
 * visibility, bind offer data and open dialogs. The game runs on three CountDownTimers that share
 * the animation manager, and its end leads through showResult to showOffer after a further timer.
 * Exchange results go to the host activity through OnClickExchangeOfferListener, and screen-view
 * tracking reuses one bundle built in onViewCreated.
 */
package com.ralnotra.android.ui.planMcnifico.offer.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.ImageUtils;
import unnamed.PlanMcNificoAnimationManager;
import unnamed.PlanMcNificoOfferPresenter;
import unnamed.PlanMcNificoOfferView;
import unnamed.PriceFormatter;

public class PlanMcNificoOfferExchangeFragment extends BaseFragment implements PlanMcNificoOfferView {

    /**
     * Time the result panel stays up before showOffer runs on its own; onClickSeeOffer can cut it
     * short.
     */
    private static int resultDelayMillis = 3000; // 3 seconds
    /**
     * All three game timers use this length, so the countdown, the image spawning and the tap loop
     * run for the same span.
     */
    private static int gameDurationMillis = 8000; // 8 seconds
    @BindView(R.id.container_redeemed) ConstraintLayout containerRedeemed;
    @BindView(R.id.rootView) ConstraintLayout rootView;
    @BindView(R.id.linear_include_offer) View linearIncludeOffer;
    @BindView(R.id.linear_include_calendar) View linearIncludeCalendar;
    @BindView(R.id.container_last_day) View containerLastDay;
    @BindView(R.id.container_offer) RelativeLayout containerOffer;
    @BindView(R.id.img_offer) ImageView imgOffer;
    @BindView(R.id.txt_price) TextView txtPrice;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.scene_root) ViewGroup sceneRoot;
    @BindView(R.id.layout_animation_marzo_2) View layoutAnimation2;
    @BindView(R.id.layout_animation_marzo_3) View layoutAnimation3;
    @BindView(R.id.btn_exchange) View btnExchange;
    @BindView(R.id.timer) TextView timer;
    @BindView(R.id.total_flowers) TextView totalFlowers;
    @BindView(R.id.congratulations_text2) BaseTextView congratulationsText2;
    @BindView(R.id.gameContainer) RelativeLayout gameContainer;
    @BindView(R.id.txt_redeem)
    BaseTextView textRedeem;
    @BindView(R.id.textIntro) BaseTextView textIntro;
    /**
     * Filled in onViewCreated only when an activity is attached; otherwise they stay 0.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Read from the arguments in onViewCreated and may be null, in which case the points-cost
     * branch is skipped; trackAction("oferta") and showMessageLegalText read it directly, so they
     * need it set.
     */
    private PlanMcNificoOfferData offerData;
    @Inject
    public PlanMcNificoOfferPresenter presenter;
    @Inject
    public PlanMcNificoAnimationManager animationPlanMcNificoManager;
    @Inject
    public AnalyticsTracker mcdTracker;
    /**
     * gameTimer drives the visible countdown and ends the game, animationTimer spawns one image
     * per second, and frameLoopTimer re-arms the tap handler every millisecond; cancelTimers stops
     * gameTimer and resultTimer, and onDestroy stops the other two.
     */
    private CountDownTimer gameTimer;
    private CountDownTimer animationTimer;
    private CountDownTimer frameLoopTimer;
    /**
     * Set in onAttach from the host activity; showRedeemState reports to it.
     */
    private OnClickExchangeOfferListener listener;
    private CountDownTimer resultTimer;
    /**
     * The same object as the host activity, cast in onAttach; used for legal-text visibility, the
     * current step and the splash check.
     */
    private PlanMcNificoOfferDetailActivity detailActivity;
    /**
     * Built once in onViewCreated and reused by every trackAction call, so keys added for "oferta"
     * stay in it for later screen views.
     */
    private Bundle trackingBundle;

    /**
     * lastDay is stored under "DAILY_OFFER_END" and redeemed under "DAILY_OFFER_LAST_DAY";
     * onViewCreated reads them back with the same pairing, so both sides must change together.
     * contingencyPlan is only forwarded to the presenter.
     */
    public static PlanMcNificoOfferExchangeFragment newInstance(PlanMcNificoOfferData offerData, boolean lastDay, boolean redeemed, boolean contingencyPlan) {
        Bundle args = new Bundle();

        args.putParcelable("CRAZY_DAYS_OFFER_DATA_KEY", offerData);
        args.putBoolean("DAILY_OFFER_END", lastDay);
        args.putBoolean("DAILY_OFFER_LAST_DAY", redeemed);
        args.putBoolean("CONTINGENCY_PLAN", contingencyPlan);

        PlanMcNificoOfferExchangeFragment fragment = new PlanMcNificoOfferExchangeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This cast throws ClassCastException if the host is not the detail activity, before the
        // listener check runs; injection comes last, so presenter, animation manager and tracker
        // are null until onAttach returns.
        detailActivity = (PlanMcNificoOfferDetailActivity) activity;

        try {
            listener = (OnClickExchangeOfferListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnClickExchangeOfferListener");
        }

        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plan_mcnifico_offer_fragment, container, false);
        // Binds the annotated fields and click handlers through the generated ViewBinding class.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is registered before setOffer so that any show callbacks made during setOffer
        // reach this fragment.
        presenter.setView(this);

        // The two strings go on separate lines, and the second one is then bolded within the same
        // text.
        textRedeem.setText(String.format("%s\n%s", getString(R.string.planmcnifico_redeem_text), getString(R.string.crazydays_next_day_subtitle)));
        textRedeem.boldText(getString(R.string.crazydays_next_day_subtitle));

        boolean lastDay = getArguments().getBoolean("DAILY_OFFER_END", false);
        boolean redeemed = getArguments().getBoolean("DAILY_OFFER_LAST_DAY", false);
        boolean contingencyDay = getArguments().getBoolean("CONTINGENCY_PLAN", false);

        // The last-day panel is set up before offerData is read, and the points-cost branch below
        // can make the offer panel visible again.
        if (lastDay) {
            handleLastDay();
        }

        offerData = getArguments().getParcelable("CRAZY_DAYS_OFFER_DATA_KEY");
        detailActivity.setCurrentStep(1);

        trackingBundle = mcdTracker.buildParams();

        // The presenter receives redeemed as true when the argument says so or when the offer
        // auto-renews; auto-renew is only checked when offerData is not null.
        presenter.setOffer(offerData, lastDay, redeemed || (offerData != null && offerData.isAutoRenew()), contingencyDay);

        if (this.getActivity() != null) {

            screenWidth = AppUtils.getScreenWidth(this.getActivity());
            screenHeight = AppUtils.getScreenHeight(this.getActivity());

        }

        // The offer panel starts non-clickable; only showOffer makes it clickable.
        linearIncludeOffer.setClickable(false);

        // A cost of 0 shows the offer with the offer background and tracks the "premecanica"
        // screen. A cost of 2 hides both the offer and calendar panels. Any other cost shows the
        // offer with the background and sends no tracking.
        if (offerData != null) {
            if (offerData.getPointsCost() == 0) {
                linearIncludeOffer.setVisibility(View.VISIBLE);
                rootView.setBackground(getResources().getDrawable(R.drawable.crazy_days_offer_background));

                if (getContext() != null) {
                    mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "home20Navidad");
                    trackAction("premecanica");
                }

            } else if (offerData.getPointsCost() == 2) {
                linearIncludeOffer.setVisibility(View.GONE);
                linearIncludeCalendar.setVisibility(View.GONE);

            } else {
                linearIncludeOffer.setVisibility(View.VISIBLE);
                rootView.setBackground(getResources().getDrawable(R.drawable.crazy_days_offer_background));
            }
        }

        textIntro.boldText(getString(R.string.crazydays_tutorial_description_bold));
    }


    /**
     * Sends a screen view under "calendariodigital" for the given element. Only "oferta" (in any
     * case) first adds the promotion name, category, price and id from offerData plus fixed info
     * and level values. trackingBundle must already exist, so onViewCreated has to have run.
     */
    private void trackAction(String element) {
        if (element.equalsIgnoreCase("oferta")) {
            trackingBundle.putString(AnalyticsParams.PROMOTION_INFO.getEvent(), "oferta");
            trackingBundle.putString(AnalyticsParams.PROMOTION_NAME.getEvent(), offerData.getSubtitle());
            trackingBundle.putString(AnalyticsParams.PROMOTION_CATEGORY.getEvent(), String.valueOf(offerData.getOfferType()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_LEVEL.getEvent(), "bronce");
            trackingBundle.putFloat(AnalyticsParams.PROMOTION_PRICE.getEvent(), Float.valueOf(offerData.getAltPrice()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_ID.getEvent(), offerData.getOfferId());
        }

        mcdTracker.trackScreenView(getActivity(), trackingBundle, "calendariodigital", element);
    }

    /**
     * Passes null, so bindOfferData leaves image, price and name untouched; only the panel switch
     * and the tracking of the chosen method take effect.
     */
    public void updateOfferState(boolean isLastDay) {
        if (isLastDay) {
            showSpecialOffer(null);

        } else {
            showCouponOffer(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register here pairs with unregister in onStop, so the presenter is registered only while
        // the fragment is started.
        presenter.register();
        presenter.setContext(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown and the result delay; animationTimer and frameLoopTimer are left for
        // onDestroy.
        cancelTimers();
        presenter.unregister();
    }

    @Override
    public void onRetry() {
        // The dialog has only a positive action: when the activity came from the splash, the home
        // screen is started before finishing; otherwise the activity only finishes.
        CustomDialog.builder(getContext())
                .clearListeners()
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        if (((PlanMcNificoOfferDetailActivity) getActivity()).isFromSplash()) {
                            startActivity(new Intent(getActivity(), HomeActivity.class));
                            getActivity().finish();

                        } else {
                            getActivity().finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public void showAmounts(String amount, String pointsToEarn) {
        // pointsToEarn is formatted and suffixed with "€" before both values fill the template.
        String message = String.format(getActivity().getString(R.string.offers_calendar_doitbigger_message_alert_android), amount, PriceFormatter.formatPrice(pointsToEarn).concat("€"));

        // Accept calls markRedeemed and cancel calls markNotRedeemed, each after its own tracking
        // event.
        CustomDialog.builder(getContext())
                .setIconRes(R.drawable.ic_cross_dialog)
                .setTitleRes(R.string.offers_doItBiggerButton)
                .setDescriptionText(message)
                .setPositiveTextRes(R.string.offers_calendar_activate_ok_text_alert)
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        mcdTracker.trackEvent2("diaslocos", "hazlo_grande", "si_quiero");
                        presenter.markRedeemed();
                    }
                })
                .setNegativeTextRes(R.string.no_thanks)
                .setCancelListener(new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        mcdTracker.trackEvent2("diaslocos", "hazlo_grande", "no_gracias");
                        presenter.markNotRedeemed();
                    }
                })
                .show();
    }

    @Override
    public void showQrCode(String startDate) {
        // Continue asks the presenter for the code through onCodeRequested; the cancel listener
        // changes no state.
        CustomDialog.builder(getContext())
                .setIconRes(R.drawable.ic_clock_dialog)
                .setTitleRes(R.string.offers_calendar_activate_title_alert)
                .setDescriptionText(getString(R.string.offers_calendar_activate_message_alert_android, startDate))
                .setPositiveTextRes(R.string.alert_button_continue)
                .setPositiveListener(new CustomDialog.PositiveListener() {

                    @Override
                    public void OnClickPositive() {
                        presenter.onCodeRequested();

                        if (getContext() != null) {
                            mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "activar20Navidad");
                        }
                    }
                })
                .setNegativeTextRes(R.string.alert_button_cancel)
                .setCancelListener(new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        getContext();
                    }
                })
                .show();
    }

    @Override
    public void showConnectionError() {
        // Skipped when detached, because the builder is given the activity.
        if (getActivity() != null) {
            CustomDialog.builder(getActivity())
                    .setDescriptionRes(R.string.connection_error)
                    .show();
        }
    }

    @Override
    public void showPlanOffer(PlanMcNificoOfferData offer) {
        // Shows the legal text and the offer panel, and hides the calendar and redeemed panels.
        detailActivity.showLegal();

        linearIncludeOffer.setVisibility(View.VISIBLE);
        linearIncludeCalendar.setVisibility(View.GONE);
        containerRedeemed.setVisibility(View.GONE);

        bindOfferData(offer);
    }

    private void handleLastDay() {
        showLastDay();
    }

    /**
     * Redeemed state: the redeemed container is shown together with the visible but non-clickable
     * offer panel, while the legal text and the last-day panel are hidden.
     */
    private void showRedeemed2() {
        if (getContext() != null) {
            mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "canjeada20Navidad");
            trackAction("canjeada");
        }

        detailActivity.hideLegal();

        containerRedeemed.setVisibility(View.VISIBLE);
        linearIncludeOffer.setVisibility(View.VISIBLE);
        containerLastDay.setVisibility(View.GONE);

        linearIncludeOffer.setClickable(false);
    }

    /**
     * Of the offer, redeemed, calendar and last-day panels, only the last-day panel stays visible,
     * and the offer panel is also made non-clickable.
     */
    private void showLastDay() {
        detailActivity.hideLegal();

        containerRedeemed.setVisibility(View.GONE);
        linearIncludeOffer.setVisibility(View.GONE);
        containerLastDay.setVisibility(View.VISIBLE);
        linearIncludeCalendar.setVisibility(View.GONE);

        linearIncludeOffer.setClickable(false);
    }

    @Override
    public void showNormalOffer(PlanMcNificoOfferData offerData) {
        containerRedeemed.setVisibility(View.GONE);

        bindOfferData(offerData);
    }

    /**
     * Locks the calendar and the exchange button, binds the data, then switches to the redeemed
     * panels through showRedeemed2, which also tracks "canjeada".
     */
    @Override
    public void showCouponOffer(PlanMcNificoOfferData offerData) {
        detailActivity.hideLegal();

        linearIncludeCalendar.setClickable(false);
        btnExchange.setClickable(false);

        bindOfferData(offerData);

        showRedeemed2();
    }

    /**
     * Binds the data and switches to the last-day panel; "ultimodia" is tracked only while a
     * context is attached.
     */
    @Override
    public void showSpecialOffer(PlanMcNificoOfferData offerData) {
        linearIncludeCalendar.setClickable(false);

        bindOfferData(offerData);

        showLastDay();

        if (getContext() != null) {
            mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "ultimodia20Navidad");
            trackAction("ultimodia");
        }
    }

    @Override
    public void showError() {
        CustomDialog.builder(getContext())
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.offers_calendar_alert_offer_incorrect_description)
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                    }
                })
                .show();
    }

    @Override
    public void showRedeemed() {
        CustomDialog.builder(getContext())
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.offers_calendar_alert_offer_out_of_date_description)
                .show();
    }

    @Override
    public void showNotRedeemed() {

        CustomDialog.builder(getContext())
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.offers_calendar_not_available)
                .show();
    }

    @Override
    public void showCodeRefreshed() {
        CustomDialog.builder(getContext())
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.offers_calendar_alert_no_offer)
                .show();
    }

    /**
     * Tracks the tap and hands control to the presenter's showBalance.
     */
    @OnClick(R.id.btn_exchange) void onClickExchangeOffer() {
        mcdTracker.trackEvent2("diaslocos", "oferta", "activar");
        presenter.showBalance();
    }

    /**
     * Builds the text from two offerData values converted for display, then appends the
     * presenter's offer code on a new line; offerData must not be null.
     */
    @OnClick(R.id.img_info) void showMessageLegalText() {
        if (getActivity() != null) {
            mcdTracker.trackEvent2("diaslocos", "oferta", "informacion");

            trackAction("informacion");
        }

        CustomDialog.builder(getContext())
                .hidePositiveButton()
                .setDescriptionText(String.format(getString(R.string.offers_christmascalendar_next_offer_validate), DateUtils.convertDateTimeToDisplay(offerData.getCode()), DateUtils.convertDateTimeToDisplay(offerData.getExpiryText())) + "\n" + presenter.getOfferCode())
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        mcdTracker.trackEvent2("diaslocos", "informacion", "aceptar");
                    }
                })
                .show();
    }

    /**
     * Forwards straight to the host activity's listener.
     */
    @Override
    public void showRedeemState(boolean redeemed, String pointsToEarn) {
        listener.onExchangeResult(redeemed, pointsToEarn);
    }

    /**
     * Null offers are ignored, so callers can pass null to switch panels without rebinding.
     */
    private void bindOfferData(PlanMcNificoOfferData offer) {
        if (offer != null) {
            ImageUtils.loadTranscodedImage(getActivity(), offer.getThumbnailUrl(), imgOffer, 100);

            txtPrice.setText(PriceFormatter.formatPriceText(offer.getAltPriceFormatted(), getContext()));
            txtName.setText(offer.getSubtitle());
        }
    }

    /**
     * Opens the home screen with the OFFER_DEEPLINK extra, finishes this activity, then tracks the
     * tap; nothing happens when the fragment is detached.
     */
    @OnClick(R.id.txt_last_day_additional)
    void onClickQuieroVerlas() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("OFFER_DEEPLINK", "OFFER_DEEPLINK");
            startActivity(intent);
            getActivity().finish();
            mcdTracker.trackEvent2("diaslocos", "ultimodia", "ofertas");
        }
    }

    /**
     * Cancels the two timers that onStop leaves running; each is null if the game never started.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        if (frameLoopTimer != null) {
            frameLoopTimer.cancel();
        }
    }

    /**
     * Switches from the game or result to the offer panel, makes it clickable and asks the
     * presenter to load the QR code. It then animates the panel from its own width to 0 over 500
     * ms; fill-after keeps the end position.
     */
    private void showOffer() {
        if (getContext() != null) {
            mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "oferta20Navidad");
            trackAction("oferta");
        }

        sceneRoot.setVisibility(View.GONE);
        linearIncludeCalendar.setVisibility(View.GONE);
        linearIncludeOffer.setVisibility(View.VISIBLE);

        linearIncludeOffer.setClickable(true);

        detailActivity.showLegal();

        presenter.loadQrCode(getActivity());

        // Slide linearIncludeOffer in from the right
        Animation animation = new TranslateAnimation(linearIncludeOffer.getWidth(), 0, 0, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        linearIncludeOffer.startAnimation(animation);
        linearIncludeCalendar.setClickable(false);
    }

    /**
     * Visibility checks on the bound views; before onCreateView these fields are null.
     */
    public boolean isCalendarVisible() {
        return linearIncludeCalendar.getVisibility() == View.VISIBLE;
    }

    public boolean isGameLayoutVisible() {
        return layoutAnimation2.getVisibility() == View.VISIBLE;
    }

    public boolean isResultLayoutVisible() {
        return layoutAnimation3.getVisibility() == View.VISIBLE;
    }

    public boolean isOfferVisible() {
        return linearIncludeOffer.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the offer and calendar panels, shows the game layout, tracks "mecanica" when a context
     * is attached, then starts the game.
     */
    private void onStartGame() {
        linearIncludeOffer.setVisibility(View.GONE);
        linearIncludeCalendar.setVisibility(View.GONE);
        layoutAnimation2.setVisibility(View.VISIBLE);

        if (getContext() != null) {
            mcdTracker.trackAppsFlyerEvent(getContext(), "Calendario", "juego20Navidad");
            trackAction("mecanica");
        }

        Animation animation = new TranslateAnimation(linearIncludeOffer.getWidth(), 0, 0, 0);
        animation.setDuration(50);
        animation.setFillAfter(true);

        startGameAnimations();
    }

    /**
     * Called from the game timer's onFinish.
     */
    private void showResult() {
        layoutAnimation3.setVisibility(View.VISIBLE);
        linearIncludeOffer.setVisibility(View.GONE);
        layoutAnimation2.setVisibility(View.GONE);
        linearIncludeCalendar.setVisibility(View.VISIBLE);

        // Animate layoutAnimation3 slide-in animation
        Animation animation = new TranslateAnimation(linearIncludeOffer.getWidth(), 0, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        layoutAnimation3.startAnimation(animation);

        //  Display points count
        String totalText = getResources().getString(R.string.crazydays_game_offer_total);
        // Only a score of exactly 1 takes the singular string; 0 or 3 take the plural. The number
        // and word are then bolded on the second line.
        String flowerWord = animationPlanMcNificoManager.getScore() == 1 ? getResources().getString(R.string.crazydays_game_offer_flower) : getResources().getString(R.string.crazydays_game_offer_flowers);
        String scoreText = animationPlanMcNificoManager.getScore() + " " + flowerWord;

        congratulationsText2.setText(totalText + '\n' + scoreText);
        congratulationsText2.boldText(scoreText);

        // Ticks are ignored; after 3000 ms showOffer runs unless onClickSeeOffer or cancelTimers
        // cancels the timer first.
        resultTimer = new CountDownTimer(resultDelayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showOffer();
            }
        };
        resultTimer.start();
        // The "postmecanica" screen view is sent at once, before the delay ends.
        trackAction("postmecanica");
    }

    @OnClick(R.id.button_start) void onClickStart() {
        mcdTracker.trackEvent2("diaslocos", "premecanica", "comenzar");
        onStartGame();
    }

    /**
     * Cancels the pending automatic switch so that showOffer does not run twice; resultTimer is
     * only set once showResult has run, so this tap relies on the result layout having been shown.
     */
    @OnClick(R.id.go_to_offer) void onClickSeeOffer() {
        mcdTracker.trackEvent2("diaslocos", "postmecanica", "veroferta");
        resultTimer.cancel();
        showOffer();
    }

    /**
     * init must come first because all three timers use the manager's state; the timers are then
     * started one after another.
     */
    public void startGameAnimations() {
        animationPlanMcNificoManager.init(layoutAnimation2, totalFlowers, gameContainer);
        startGameTimer();
        startAnimationTimer();
        startFrameLoop();
    }

    public void startGameTimer() {
        // The label rounds up: with 7400 ms left it shows 7 + 1 = 8, and with 300 ms it shows 0 +
        // 1 = 1; onFinish then writes 0.
        gameTimer = new CountDownTimer(gameDurationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000) + 1;
                timer.setText(String.valueOf(secondsLeft));
            }

            public void onFinish() {
                timer.setText("0");
                // When the label reaches 0, the manager is resumed, the result panel is shown and
                // animationTimer is cancelled; frameLoopTimer keeps running until its own end or
                // onDestroy.
                animationPlanMcNificoManager.resume();
                showResult();
                animationTimer.cancel();
            }
        }.start();
    }

    public void cancelTimers() {
        if (resultTimer != null) {
            resultTimer.cancel();
        }
        if (gameTimer != null) {
            gameTimer.cancel();
        }
    }

    public void startAnimationTimer() {
        // Each one-second tick adds one random image and then pauses the manager; onFinish is
        // empty because gameTimer ends the game.
        animationTimer = new CountDownTimer(gameDurationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                animationPlanMcNificoManager.addRandomImage();
                animationPlanMcNificoManager.pause();
            }

            public void onFinish() {
            }
        };
        animationTimer.start();
    }

    public void startFrameLoop() {
        // With a 1 ms interval this ticks as often as the main looper allows. Each tick
        // re-attaches the tap listener to the current image and passes animationTimer along.
        frameLoopTimer = new CountDownTimer(gameDurationMillis, 1) {
            public void onTick(long millisUntilFinished) {
                animationPlanMcNificoManager.setupClickListener(animationPlanMcNificoManager.getCurrentImage(), animationTimer);
            }

            public void onFinish() {
            }
        }.start();
    }

    /**
     * The host activity must implement this, as onAttach checks; result and pointsToEarn come from
     * the presenter through showRedeemState.
     */
    public interface OnClickExchangeOfferListener {
        void onExchangeResult(boolean result, String pointsToEarn);
    }
}
