/*
 * Shows a QR offer screen for one offer. The offer and two flags come from the fragment arguments
 * and go to the presenter, which calls back through the view methods. Most of those callbacks fill
 * bound TextViews. One string is rendered into a bitmap for imgQr. A CountDownTimer shows the time
 * left. When it runs out, the session user is cleared and the flow either switches the host to its
 * exchange screen or relaunches the host activity with extra flags. The host must be a
 * PlanMcNificoOfferDetailActivity, and presenter registration follows onStart and onStop.
 */
package com.ralnotra.android.ui.planMcnifico.offer.qr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;

import javax.inject.Inject;

import unnamed.BitmapLoaderTask;
import unnamed.DateUtils;
import unnamed.PlanMcNificoOfferQrPresenter;
import unnamed.PlanMcNificoOfferQrView;
import unnamed.PlanMcNificoOffersResult;
import unnamed.PriceFormatter;
import unnamed.SessionHolder;

public class PlanMcNificoOfferQrFragment extends BaseFragment implements PlanMcNificoOfferQrView, BitmapLoaderTask.BitmapCallback {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null until the view
     * exists.
     */
    @BindView(R.id.txt_count_down) TextView txtCountDown;
    @BindView(R.id.img_qr) ImageView imgQr;
    @BindView(R.id.txt_code) TextView txtCode;
    @BindView(R.id.txt_qr_code) TextView txtQrCode;
    @BindView(R.id.txt_price) TextView txtPrice;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_legal_text) TextView txtLegal;

    /**
     * Injected in onAttach, which runs before onViewCreated uses it.
     */
    @Inject
    public PlanMcNificoOfferQrPresenter presenter;

    /**
     * Set by a cast in onAttach, so attaching this fragment to any other activity type throws
     * ClassCastException.
     */
    private PlanMcNificoOfferDetailActivity activity;

    private PlanMcNificoOfferData offerData;

    /**
     * Both flags are false until onViewCreated overwrites them from the arguments.
     */
    private boolean doItBigger = false;
    private boolean contingencyPlan = false;

    /**
     * Holds the running timer, or null when none has started or the view has been destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * The keys written here must match the ones read in onViewCreated. Storing the values as
     * arguments lets them survive when the system recreates the fragment.
     */
    public static PlanMcNificoOfferQrFragment newInstance(PlanMcNificoOfferData offerData, boolean doItBigger,
                                                          boolean contingencyPlan) {
        final Bundle args = new Bundle();
        final PlanMcNificoOfferQrFragment mFragment = new PlanMcNificoOfferQrFragment();

        args.putParcelable("CRAZY_DAYS_OFFER_DATA_KEY", offerData);
        args.putBoolean("DO_IT_BIGGER", doItBigger);
        args.putBoolean("CONTINGENCY_PLAN", contingencyPlan);

        mFragment.setArguments(args);

        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.plan_mcnifico_qr_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before setOffer, so any callback the presenter makes has a target.
        presenter.setView(this);
        offerData = getArguments().getParcelable("CRAZY_DAYS_OFFER_DATA_KEY");
        doItBigger = getArguments().getBoolean("DO_IT_BIGGER");
        // Both getBoolean calls yield false for a missing key; the explicit default here changes
        // nothing.
        contingencyPlan = getArguments().getBoolean("CONTINGENCY_PLAN", false);
        activity.setCurrentStep(1);
        // This runs after the fields above are assigned, because onCountDownFinished later reads
        // offerData and contingencyPlan.
        presenter.setOffer(offerData, doItBigger);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection has to happen before anything touches the presenter.
        getAppComponent().inject(this);
        this.activity = (PlanMcNificoOfferDetailActivity) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // register here pairs with unregister in onStop, so the presenter is registered only while
        // the fragment is started.
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from writing to the countdown text once the view is gone.
        // It also stops onFinish from clearing the session and restarting the activity after the
        // screen has been left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        // Retry only shows a CustomDialog with its listeners cleared; nothing is reloaded here.
        CustomDialog.builder(getContext())
                .clearListeners()
                .show();
    }

    @Override
    public void showName(String name) {
        // The string is handed to BitmapLoaderTask, which runs asynchronously and returns the
        // bitmap through onBitmapLoaded.
        new BitmapLoaderTask(getContext(), this, name).execute();
    }

    @Override
    public void showDescription(String name) {
        txtCode.setText(name);
    }

    @Override
    public void showCode(String code) {
        // PriceFormatter needs the context, so this call must only happen while the fragment is
        // attached.
        txtPrice.setText(PriceFormatter.formatPriceText(code, this.getContext()));
    }

    @Override
    public void showImageUrl(String imageUrl) {
        txtName.setText(imageUrl);
    }

    @Override
    public void showConditions(String conditions) {
        txtQrCode.setText(conditions);
    }

    @Override
    public void showDates(String startDate, String endDate, String extraInfo) {
        // The formatted validity string, with startDate and endDate as its two arguments, is
        // joined to extraInfo with a single space.
        String text = getString(R.string.offers_christmascalendar_next_offer_validate, startDate, endDate) + " " + extraInfo;

        txtLegal.setText(text);
    }

    @Override
    public void showExpiryTime(long time) {
        // With a 1 ms interval, onTick runs as often as the main thread delivers it. Each call
        // replaces any earlier timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1) {

            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are turned into display text by DateUtils on every
                // tick.
                String text = DateUtils.formatMinutesSeconds(millisUntilFinished);
                txtCountDown.setText(text);
            }

            public void onFinish() {
                // This runs once when the time reaches zero, unless the timer was cancelled first.
                onCountDownFinished();
            }
        }.start();
    }

    public void onCountDownFinished() {
        // The cast on null picks the setUser overload that takes a PlanMcNificoOffersResult.
        SessionHolder.setUser((PlanMcNificoOffersResult)null);
        // The contingency path uses the activity stored in onAttach. The other path rechecks
        // getActivity() for null, because the fragment may already be detached.
        if (contingencyPlan) {
            activity.showExchange(offerData.isAutoRenew());
        } else {
            PlanMcNificoOfferDetailActivity mainActivity = (PlanMcNificoOfferDetailActivity) getActivity();
            if (mainActivity != null) {
                // The intent that started the host is reused with extras added, so the relaunched
                // activity gets the same offer and knows the countdown has finished.
                Intent intent = getActivity().getIntent();
                intent.putExtra("DAILY_OFFER_LAST_DAY", offerData.isAutoRenew());
                intent.putExtra("OFFER", offerData);
                intent.putExtra("COUNT_DOWN_IS_FINISHED", true);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The host is finished and then restarted with the same intent. Setting
                // overridePendingTransition(0, 0) after both calls, plus
                // FLAG_ACTIVITY_NO_ANIMATION, makes the swap happen without visible transitions.
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Called by BitmapLoaderTask once the bitmap from showName is ready.
        imgQr.setImageBitmap(bitmap);
    }
}
