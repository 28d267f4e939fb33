/*
 * Shows one offer's detail page inside a parent tab fragment. It reads the offer and its flags
 * from the arguments, gets the presenter and tracker by injection, and fills the title, image,
 * sponsors, price, legal text and action buttons when the view is created. An offer with a coupon
 * code goes through the redeem button and the redeem view. Otherwise an offer with a detail URL
 * goes through the QR button, whose click either asks the presenter for a price first or requests
 * a QR code at once. The presenter answers through the view callbacks further down, and the
 * doItMode flag is shared by the size toggle, the price dialog and the QR request, so it decides
 * which price, note and legal line are shown and what is requested.
 */
package com.ralnotra.android.ui.offers.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.DeviceIdProvider;
import unnamed.DialogUtils;
import unnamed.ImageUtils;
import unnamed.IntegerPreference;
import unnamed.OfferDetailPresenter;
import unnamed.OfferDetailView;
import unnamed.OfferQrCodeView;
import unnamed.OfferRedeemView;
import unnamed.OfferStyle;
import unnamed.PriceFormatter;
import unnamed.RestaurantOfferStyleFactory;
import androidx.core.content.ContextCompat;
import unnamed.TextHelper;

/**
 * Acts as the listener for both controllers and as the presenter's view, so results from either
 * controller and from the presenter all land on this fragment.
 */
public class OfferDetailItemFragment extends BaseFragment implements OfferQrCodeView.QrCodeListener, OfferRedeemView.RedeemListener, OfferDetailView {

    /**
     * Public so code outside can read the offer back from the arguments; the other keys are
     * private and used only by newInstance and onCreate.
     */
    public static final String ARG_OFFER_DATA = "ARG_OFFER_DATA";
    private static final String ARG_SHOW_IMAGE = "ARG_SHOW_IMAGE";
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_TAB = "ARG_TAB";

    @BindView(R.id.offer_image)
    ImageView ivDetail;
    @BindView(R.id.offer_title)
    TextView tvTitle;
    @BindView(R.id.tvCheckOutCode)
    TextView tvCheckOutCode;
    @BindView(R.id.offer_code)
    ConstraintLayout offerCode;
    @BindView(R.id.offer_price)
    TextView tvPrice;
    @BindView(R.id.offer_legal)
    TextView tvLegal;

    @BindView(R.id.offer_redeem)
    Button btnRedeem;
    @BindView(R.id.btn_offer_do_it)
    Button btnDoIt;
    @BindView(R.id.offer_qr_button)
    Button btnQR;

    @BindView(R.id.textOfferType)
    TextView textOfferType;

    @BindView(R.id.containerSponsors)
    LinearLayout containerSponsors;

    @BindView(R.id.offer_qr_container)
    View containerQr;
    @BindView(R.id.offer_redeem_container)
    View containerRedeem;
    private OfferRedeemView redeemController;
    private OfferQrCodeView qrController;

    /**
     * Set from the arguments in onCreate and replaced in onExchange by the offer that the redeem
     * view hands back.
     */
    private OfferData offerData;
    @Inject
    public IntegerPreference favoriteRestaurantSitePreference;
    private boolean showImage;
    /**
     * True while the bigger size is chosen; toggleDoItState and bindPriceAndLegal set it,
     * buildValidationText reads it, and activateOffer and the QR view receive it.
     */
    private boolean doItMode;
    @Inject
    public OfferDetailPresenter presenter;
    /**
     * Holds only the dialog from the latest showLoading call; showError and showQrCode dismiss it
     * if it is still showing.
     */
    private MaterialDialog loadingDialog;
    private int position;
    @BindView(R.id.textUniqueExchange)
    TextView textUniqueExchange;
    /**
     * Becomes true once showMessage has shown the QR container and false again in onReturn.
     */
    private boolean isRedeemed = false;
    @BindView(R.id.textSeeMore)
    BaseTextView textSeeMore;
    @BindView(R.id.textForYou)
    TextView textForYou;
    /**
     * Optional; when it is null, activation simply notifies nobody.
     */
    private OnOfferActivatedListener listener;
    @Inject
    public AnalyticsTracker mcdTracker;
    private Bundle trackingBundle;
    private ViewTreeObserver.OnGlobalLayoutListener legalLayoutListener;

    public OfferDetailItemFragment() {
    }

    /**
     * onCreate reads getArguments() without a null check, so the fragment has to be built through
     * this method.
     */
    public static OfferDetailItemFragment newInstance(OfferData offerData, boolean showImage, int position, int selectedTab) {
        OfferDetailItemFragment fragment = new OfferDetailItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OFFER_DATA, offerData);
        args.putBoolean(ARG_SHOW_IMAGE, showImage);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TAB, selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnOfferActivatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter and tracker are set before onCreateView and the
        // click handlers use them.
        getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the presenter registered only while
        // the page is in the foreground.
        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The redeem view takes the activity, which exists once the fragment is attached, so it is
        // built here rather than in a field initializer.
        redeemController = new OfferRedeemView(getActivity(), this);
        qrController = new OfferQrCodeView(this);
        offerData = (OfferData) getArguments().getParcelable(ARG_OFFER_DATA);
        showImage = getArguments().getBoolean(ARG_SHOW_IMAGE);
        position = getArguments().getInt(ARG_POSITION);
        getArguments().getInt(ARG_TAB, 1);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.offer_detail_layout, container, false);
        ButterKnife.bind(this, rootView);
        // The view is attached before anything is bound, so presenter callbacks started by the
        // bindings can reach it.
        presenter.attachView(this);
        OfferStyle style = RestaurantOfferStyleFactory.getInstance().getStyle(offerData.getOfferType());
        // The text is built once and shared by the legal view and both button paths; on a new
        // fragment doItMode is false, so the second line is the validity text whenever
        // getValidity() is not null.
        String validation = buildValidationText(offerData);
        bindTitle(offerData);
        bindImageAndForYou(offerData);
        bindSponsors(offerData);
        bindOfferType(offerData);
        bindUniqueExchange(offerData);
        bindOfferCode();
        bindLegal(validation);
        bindActionButtons(offerData, validation);
        // Price is bound last so it can overwrite any price text set by earlier steps.
        bindPrice(style, offerData);
        // This runs after bindPrice so the "free" text wins over any formatted price. It matches
        // the exact string "0" only, so "0.00" or a missing price keeps what bindPrice set.
        if (offerData.isPriceVisible() && "0".equals(offerData.getAltPrice())) {
            tvPrice.setText(getResources().getString(R.string.free));
        }
        // The QR button gets the same label no matter which action path was chosen above.
        btnQR.setText(getString(R.string.offers_calendar_activate_title_alert));
        // Loyalty levels 3 and 4 get their own QR button colors.
        if (offerData.isRedeemable() && getActivity() != null) {
            if (offerData.getLoyaltyId() == 3) {
                btnQR.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                btnQR.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else if (offerData.getLoyaltyId() == 4) {
                btnQR.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                btnQR.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_mcauto));
            }
        }
        return rootView;
    }

    private void bindLegal(String validation) {
        tvLegal.setText(validation);
        // The lambda is kept in a field so that the same instance can be passed when removing it.
        legalLayoutListener = () -> updateSeeMoreVisibility();
        tvLegal.getViewTreeObserver().addOnGlobalLayoutListener(legalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        if (legalLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(legalLayoutListener);
            legalLayoutListener = null;
        }
        super.onDestroyView();
    }

    private void updateSeeMoreVisibility() {
        // Four lines is the collapsed height that onClickSeeMore restores; this method only ever
        // makes the label visible and never hides it.
        if (tvLegal.getLineCount() > 4) {
            textSeeMore.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.textSeeMore)
    protected void onClickSeeMore() {
        // The label's current text stores the state. Expanding pins the minimum to the present
        // line count and allows up to 100 lines, while collapsing fixes both limits back at 4.
        if (textSeeMore.getText().toString().equals(getString(R.string.offers_detail_legal_see_more))) {
            tvLegal.setMinLines(tvLegal.getLineCount());
            tvLegal.setMaxLines(100);
            textSeeMore.setText(getString(R.string.offers_detail_legal_see_less));
        } else {
            tvLegal.setMaxLines(4);
            tvLegal.setMinLines(4);
            textSeeMore.setText(getString(R.string.offers_detail_legal_see_more));
        }

    }

    private void bindOfferCode() {
        tvCheckOutCode.setText(offerData.getNote());
        // A redeemable offer keeps the code hidden here even when it has a note; showMessage shows
        // it later based on the note alone.
        if (offerData.hasNoNote() || offerData.isRedeemable()) {
            offerCode.setVisibility(View.GONE);
        } else {
            offerCode.setVisibility(View.VISIBLE);
        }
    }

    private void bindOfferType(OfferData offerData) {
        // Types 2 and 3 show the restaurant name read from the field, which holds the same offer
        // as the parameter when the view is built.
        if (offerData.getOfferType() == 3 || offerData.getOfferType() == 2) {
            textOfferType.setVisibility(View.VISIBLE);
            textOfferType.setText(this.offerData.getRestaurantName());
        } else {
            textOfferType.setVisibility(View.GONE);
        }
    }

    private void bindPrice(OfferStyle style, OfferData offerData) {
        // Types 100 to 105 go to bindFreePrice, which strips zero decimals and never forces the
        // view visible; every other type goes to bindPriceText.
        if (offerData.getOfferType() != 102 &&
                offerData.getOfferType() != 101 &&
                offerData.getOfferType() != 100 &&
                offerData.getOfferType() != 104 &&
                offerData.getOfferType() != 103 &&
                offerData.getOfferType() != 105) {
            bindPriceText(style, offerData);
        } else {
            bindFreePrice(offerData);
        }
    }

    private void bindActionButtons(OfferData offerData, String validation) {
        // TextUtils.isEmpty treats null and "" alike, so an offer without a coupon code always
        // takes the QR path.
        if (!TextUtils.isEmpty(offerData.getCouponCode())) {
            showRedeemButton(offerData, validation);
        } else {
            bindQrButton(offerData, validation);
        }
    }

    private void bindUniqueExchange(OfferData offerData) {
        if (offerData.isRedeemable()) {
            textUniqueExchange.setVisibility(View.VISIBLE);
            textUniqueExchange.setText(uniqueExchangeText(offerData));
        } else {
            textUniqueExchange.setVisibility(View.GONE);
        }
    }

    private String uniqueExchangeText(OfferData offerData) {
        int daysLeft = offerData.getDaysLeft();
        // Days are used whenever they are non-zero; for example, 3 days gives the banner followed
        // by " 3 " and the plural for days, while 0 days and 5 hours gives the banner followed by
        // " 5 " and the plural for hours.
        if (daysLeft != 0) {
            return getString(R.string.offer_detail_unique_exchange_banner) + " " + daysLeft + " " + getResources().getQuantityString(R.plurals.plural_days, daysLeft);
        } else {
            int hoursLeft = offerData.getHoursLeft();
            return getString(R.string.offer_detail_unique_exchange_banner) + " " + hoursLeft + " " + getResources().getQuantityString(R.plurals.plural_hour, hoursLeft);
        }
    }

    private void bindQrButton(OfferData offerData, String validation) {
        final String url = offerData.getDetailUrl();
        // A null or empty URL, or offer type 4 or 6, hides both buttons instead.
        if (url != null && !url.isEmpty() && offerData.getOfferType() != 4 && offerData.getOfferType() != 6) {
            showQrButton(offerData, validation);
        } else {
            hideActionButtons();
        }
    }

    private void hideActionButtons() {
        // INVISIBLE rather than GONE, so the buttons keep their place in the layout.
        btnQR.setVisibility(View.INVISIBLE);
        btnRedeem.setVisibility(View.INVISIBLE);
    }

    private void showQrButton(final OfferData offerData, final String validation) {
        btnQR.setVisibility(View.VISIBLE);
        btnRedeem.setVisibility(View.INVISIBLE);
        // The lambda captures the offer passed at bind time, not the field that onExchange may
        // replace later.
        btnQR.setOnClickListener((view) -> onQrClicked(offerData, view));
        bindDoItButton(offerData);
    }

    private void onQrClicked(OfferData offerData, View view) {
        trackNavigation("activar");
        // A redeemable offer first goes to the presenter for a price, which arrives back in
        // showPrice; any other offer is requested straight away.
        if (offerData.isRedeemable()) {
            presenter.showPrice(offerData);
        } else {
            activateOffer();
        }
    }

    private void trackRedeemPage() {
        // The bundle is rebuilt on every call, so fields from an earlier event never carry over.
        trackingBundle = mcdTracker.buildParams();
        trackingBundle.putString(AnalyticsParams.PAGE_TYPE.getEvent(), "canjeo_promocion");
        trackingBundle.putString(AnalyticsParams.PAGE_SECTION.getEvent(), "ofertas");
        if (trackingBundle != null) {
            trackingBundle.putString(AnalyticsParams.PROMOTION_INFO.getEvent(), "oferta");
            trackingBundle.putString(AnalyticsParams.PROMOTION_NAME.getEvent(), TextHelper.removeAccents(offerData.getSubtitle()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_CATEGORY.getEvent(), AppUtils.getCategoryName(offerData.getOfferType()));
            trackingBundle.putString(AnalyticsParams.PROMOTION_LEVEL.getEvent(), AppUtils.getTierName(offerData.getLoyaltyId()));
            // The decimal point is swapped for a comma, so "2.50" is sent as "2,50"; a null price
            // is sent as null.
            trackingBundle.putString(AnalyticsParams.PROMOTION_PRICE.getEvent(), offerData.getAltPrice() != null
                    ? offerData.getAltPrice().replace(".", ",")
                    : null);
            trackingBundle.putString(AnalyticsParams.PROMOTION_ID.getEvent(), offerData.getOfferId());
            mcdTracker.trackEvent2(getActivity(), trackingBundle, "canjeo_promocion", "ofertas", "promotion_detalle");
        }
    }

    /**
     * Shows the size toggle button for offers that support it and are not a unique exchange.
     */
    private void bindDoItButton(final OfferData offerData) {
        // When this condition fails, the button keeps whatever visibility the layout gives it.
        if (offerData.hasRequiredFields() && !offerData.isRedeemable()) {
            btnDoIt.setVisibility(View.VISIBLE);
            btnDoIt.setOnClickListener((view) -> onDoItClicked(offerData, view));
        }
    }

    private void onDoItClicked(OfferData offerData, View view) {
        toggleDoItState(view, offerData);
    }

    // The view tag holds which size is shown: 0 for the bigger one, 1 (or none) for the regular one.
    private void toggleDoItState(View view, OfferData offerData) {
        int stringRes;
        CharSequence result;
        String legal;
        // After the first toggle the tag holds 0 and the price comes from getFormattedPrice with
        // the name as the legal second line; the next toggle sets the tag to 1 and restores the
        // alternate price, the note and the validity line.
        if (view.getTag() == null || view.getTag().equals(1)) {
            doItMode = true;
            view.setTag(0);
            stringRes = R.string.offers_doItMediumButton;
            result = PriceFormatter.formatPriceText(offerData.getFormattedPrice(), getActivity());
            legal = String.format(tvLegal.getContext().getString(R.string.offer_local_validation), offerData.getCode(), offerData.getExpiryText())
                    .concat("\n" + offerData.getName());

            tvCheckOutCode.setText(offerData.getExtraText());
            tvLegal.setText(legal);
            trackNavigation("hazlo_grande");
        } else {
            doItMode = false;
            view.setTag(1);
            stringRes = R.string.offers_doItBiggerButton;
            result = PriceFormatter.formatPriceText(offerData.getAltPriceFormatted(), getActivity());
            legal = String.format(tvLegal.getContext().getString(R.string.offer_local_validation), offerData.getCode(), offerData.getExpiryText())
                    .concat("\n" + offerData.getValidity());
            tvCheckOutCode.setText(offerData.getNote());
            tvLegal.setText(legal);
            trackNavigation("volver");
        }
        // Both the button label and the price are set after either branch, so the two stay in step
        // with the tag.
        btnDoIt.setText(stringRes);
        tvPrice.setText(result);

    }

    @Override
    public void onReturn() {
        isRedeemed = false;
        trackNavigation("volver");
        resetOfferView();
        bindUniqueExchange(offerData);
    }

    private void bindTitle(final OfferData offerData) {
        if (TextUtils.isEmpty(offerData.getSubtitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(offerData.getSubtitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    private void showRedeemButton(final OfferData offerData, final String validation) {
        btnQR.setVisibility(View.INVISIBLE);
        btnRedeem.setVisibility(View.VISIBLE);
        btnRedeem.setOnClickListener((view) -> onRedeemClicked(offerData, validation, view));
    }

    private void onRedeemClicked(OfferData offerData, String validation, View view) {
        // The redeem view takes over the container; when the user exchanges, it calls onExchange.
        redeemController.bind(containerRedeem, offerData, validation);
    }

    /**
     * The format string takes the code and expiry text. A second line is added only when
     * getValidity() is not null, and in doItMode that line is the name, so the name is also left
     * out whenever validity is null.
     */
    private String buildValidationText(OfferData offerData) {
        return String.format(tvLegal.getContext().getString(R.string.offer_local_validation), offerData.getCode(),
                offerData.getExpiryText())
                .concat(offerData.getValidity() != null ? "\n" + (doItMode ? offerData.getName() : offerData.getValidity()) : "");
    }

    private void bindImageAndForYou(final OfferData offerData) {
        // The image is skipped, and the view left as the layout has it, when the flag is off or
        // the URL is empty.
        if (showImage && !TextUtils.isEmpty(offerData.getThumbnailUrl())) {
            ImageUtils.loadTranscodedImage(getActivity(), offerData.getThumbnailUrl(), ivDetail, 100);
        }
        // The message view is only ever made visible here, never hidden.
        if (offerData.hasVisibleMessage()) {
            textForYou.setVisibility(View.VISIBLE);
            textForYou.setText(offerData.getMessage());
        }
    }

    private void bindPriceText(final OfferStyle style, final OfferData offerData) {
        tvPrice.setVisibility(View.VISIBLE);
        final Context context = getActivity();
        // Any exception from formatting hides the price rather than ending the bind.
        if (offerData.isPriceVisible() && offerData.getAltPrice() != null) {
            try {
                tvPrice.setText(PriceFormatter.formatPriceText(offerData.getAltPriceFormatted(), context));
            } catch (Exception ignored) {
                tvPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
        }
    }

    private void bindFreePrice(OfferData offerData) {
        // The price is only hidden here, never made visible, so it keeps the layout's visibility
        // when shown.
        if (offerData.isPriceVisible() && offerData.getAltPrice() != null) {
            String price = offerData.getAltPriceFormatted();
            tvPrice.setText(PriceFormatter.removeZeroDecimals(price));
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onExchange(final OfferData offer) {
        offerData = offer;
        presenter.redeem(offerData.getCouponCode());
    }

    @Override
    public void showError(int title, int message) {
        if (getActivity() != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (getParentFragment() != null) {
                ((OffersDetailTabFragment) getParentFragment()).showDialog(title, message);
            }
        }
    }

    @Override
    public void showLoading() {
        // Each call replaces the stored dialog, so only the latest one can be dismissed through
        // this field.
        loadingDialog = DialogUtils.showCustomView(getActivity(), R.layout.dialog_loading);
    }

    @Override
    public void showQrCode() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public String getUserId() {
        return new DeviceIdProvider(getActivity()).getDeviceId();
    }

    public void activateOffer() {
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(getContext());
        // The request carries doItMode, so a size chosen in the toggle or the price dialog decides
        // what is requested.
        presenter.requestQrCode(deviceIdProvider.getDeviceId(), offerData, doItMode);
    }

    @Override
    public void showMessage(String message) {
        trackRedeemPage();
        offerData.setImage(message);
        // The status change uses the id held by the presenter, which showCountDown sets before it
        // activates.
        presenter.onStatusChanged(presenter.getOfferId(), offerData.getLoyaltyId());
        if (offerData.isRedeemable() && listener != null) {
            listener.onOfferActivated();
        }
        qrController.bind(getActivity(), containerQr, offerData, buildValidationText(offerData), doItMode);
        isRedeemed = true;
        textUniqueExchange.setVisibility(View.GONE);
        containerQr.setVisibility(View.VISIBLE);
        if (offerData.hasNoNote()) {
            offerCode.setVisibility(View.GONE);
        } else {
            offerCode.setVisibility(View.VISIBLE);
        }
    }

    public void resetOfferView() {
        // Hides the QR container and puts the offer-code block back to the rule used when the page
        // was first bound.
        containerQr.setVisibility(View.GONE);
        bindOfferCode();
    }

    @Override
    public void showCountDown(String countDown, final OfferData offerParcel) {
        // The countdown is put into the dialog text. Only the positive button has an action, which
        // sets the presenter's offer id before requesting activation.
        final String text = String.format(getString(R.string.offers_redeem_dialog), countDown);
        (CustomDialog.builder(getContext())
                .setTitle(getString(R.string.offers_calendar_activate_title_alert))
                .setIcon(R.drawable.ic_alert_time)
                .setMessage(text)
                .setPositiveText(getString(R.string.alert_button_continue))
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        presenter.setOfferId(offerParcel.getOfferId());
                        activateOffer();
                        trackNavigation("activar");
                    }
                }).
                setNegativeText(getString(R.string.alert_button_cancel))
        ).show();
    }

    /**
     * Reports whether showMessage has run since the last onReturn.
     */
    public boolean isRedeemed() {
        return isRedeemed;
    }

    public boolean isUniqueExchange() {
        return offerData.isRedeemable();
    }

    private void bindSponsors(OfferData offerData) {
        // Clearing first stops a rebind from adding the logos twice; each tag then becomes a 50dp
        // square image with weight 1.
        containerSponsors.removeAllViews();
        if (offerData.getTags() != null) {
            for (String sponsor : offerData.getTags()) {
                ImageView tvSponsor = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(50), AppUtils.dpToPx(50));
                params.weight = 1;
                tvSponsor.setLayoutParams(params);
                ImageUtils.loadImageWithLogoPicasso(getActivity(), sponsor, tvSponsor, 10);
                containerSponsors.addView(tvSponsor);
            }
        }
    }

    @Override
    public void onExpired() {
        getActivity().setResult(1212);
        getActivity().finish();
    }

    @Override
    public void onReuse() {
        trackNavigation("reutilizar");
        activateOffer();
    }

    @Override
    public void showPrice(final OfferData offerParcel, final String price) {
        String productPrice = getActivity().getString(R.string.offers_calendar_doitbigger_message_alert_android);
        String formattedPrice = PriceFormatter.formatPriceSmart(price).concat("€");
        String message = String.format(productPrice, offerParcel.getTitle(), formattedPrice) + "<br> <br>*No varia el tamaño de la hamburguesa y bebidas envasadas";

        (CustomDialog.builder(getContext())
                .setIcon(R.drawable.ic_cross_dialog)
                .setTitle(R.string.offers_doItBiggerButton)
                .setMessage(message)
                .setPositiveButton(R.string.offers_calendar_activate_ok_text_alert)
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        trackNavigation("hazlo_grande");
                        bindPriceAndLegal(price);
                        showCountDown(presenter.formatMinutes(offerParcel.getRemaining()), offerParcel);
                    }
                }).
                setNegativeButton(R.string.no_thanks)
                .setCancelListener(new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        showCountDown(presenter.formatMinutes(offerParcel.getRemaining()), offerParcel);
                    }
                })
        ).show();
    }

    private void bindPriceAndLegal(String price) {
        // Switches to the bigger size like the toggle does, but takes its price from the
        // presenter's value rather than from the offer.
        doItMode = true;
        String legal = String.format(tvLegal.getContext().getString(R.string.offer_local_validation), offerData.getCode(), offerData.getExpiryText())
                .concat("\n" + offerData.getName());

        tvCheckOutCode.setText(offerData.getExtraText());
        tvLegal.setText(legal);
        tvPrice.setText(PriceFormatter.formatPriceText(price, getActivity()));
    }

    @Override
    public void onCodRedeemed() {
        if (getContext() != null) {


            if (offerData.isRedeemable()) {
                (CustomDialog.builder(getContext())
                        .setIcon(R.drawable.ic_popup_02)
                        .setTitle(R.string.offer_consumed_title)
                        .setMessage(R.string.alert_offer_consumed_message)
                        .setPositiveButton(R.string.offers_exchange_cod_activate_ko_text_alert)
                        .setPositiveListener(new CustomDialog.PositiveListener() {
                            @Override
                            public void OnClickPositive() {
                                if (getActivity() != null) {
                                    trackPromotionAction("canjeada_bluetooth");
                                    onExpired();

                                }
                            }
                        })).show();
            } else {
                CustomDialog.builder(getContext())
                        .setIcon(R.drawable.ic_popup_02)
                        .setTitle(R.string.offer_exchange_cod_consumed_title)
                        .setMessage(R.string.offer_exchange_cod_consumed_android)
                        .setPositiveButton(R.string.offers_exchange_cod_activate_ko_text_alert)
                        .setPositiveListener(new CustomDialog.PositiveListener() {
                            @Override
                            public void OnClickPositive() {
                                trackPromotionAction("enviada_volver_bluetooth");
                            }
                        }).show();
            }
        }
    }

    private void trackPromotionAction(String actionName) {
        // Logs typed events for dialog buttons, while trackNavigation logs plain navigation steps.
        mcdTracker.trackTypedEvent("navegacion", "promociones", actionName, "cta");
    }

    private void trackNavigation(String actionName) {
        mcdTracker.trackEvent2("navegacion", "promociones", actionName);
    }

    /**
     * Called once a redeemable offer has been activated and its QR view is about to be shown.
     */
    public interface OnOfferActivatedListener {
        void onOfferActivated();
    }

    /**
     * Offer pages show an image, no video: there is never playback for the pager to stop.
     */
    public boolean hasVideo() {
        return false;
    }

    /**
     * Returns hasVideo(), so it is always false.
     */
    public boolean isPlaying() {
        return hasVideo();
    }

    /**
     * Nothing plays on an offer page, so there is nothing to pause.
     */
    public void pause() {
    }
}
