/*
 * Shows one offer's detail page from the OfferData passed in the arguments: the price, a gradient
 * in the offer colour, the restaurant name, title, style logo and sponsor images, and a validation
 * text built from the code and expiry. It is the view of an injected OfferDetailPresenter, which
 * is attached in onCreateView and registered between onResume and onPause. Through this view it
 * receives error, loading, price, countdown and QR callbacks. When the offer has a coupon code, a
 * button animates containerQr and an OfferQrCodeView draws the code there. That view calls back
 * onReturn, onExpired and onReuse to turn the QR side back or redraw it.
 */
package com.ralnotra.android.ui.offers.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.CubeViewAnimatorWrapper;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.DeviceIdProvider;
import unnamed.DialogUtils;
import unnamed.ImageUtils;
import unnamed.OfferDetailPresenter;
import unnamed.OfferDetailView;
import unnamed.OfferStyle;
import unnamed.RestaurantOfferStyleFactory;
import unnamed.OfferQrCodeView;
import unnamed.RestaurantOfferStyle;

public class OfferDetailTieInItemFragment extends BaseFragment implements OfferQrCodeView.QrCodeListener, OfferDetailView {

    @Inject
    public OfferDetailPresenter presenter;
    @BindView(R.id.offer_title)
    TextView tvTitle;
    @BindView(R.id.background_tie)
    View background;
    @BindView(R.id.offer_image)
    ImageView ivDetail;
    @BindView(R.id.offer_description)
    TextView tvDescription;
    @BindView(R.id.offer_restaurant_logo)
    ImageView ivLogo;
    @BindView(R.id.container_sponsors)
    LinearLayout containerSponsors;
    @BindView(R.id.offer_qr_container)
    View containerQr;
    @BindView(R.id.offer_qr_button)
    Button btnQR;
    @BindView(R.id.local_offer_restaurant)
    BaseTextView tvRestaurant;
    @BindView(R.id.local_offer_date)
    TextView tvDate;
    @BindView(R.id.offer_price)
    TextView tvPrice;
    @BindView(R.id.subHeader)
    View containerSubHeader;
    private MaterialDialog loadingDialog;
    private OfferData offerData;
    /**
     * Created in onCreate with this fragment as its QrCodeListener, so its callbacks arrive in
     * onReturn, onExpired and onReuse.
     */
    private OfferQrCodeView qrPresenter;
    /**
     * Assigned only in showQrButton, that is, only when the offer has a coupon code.
     */
    private CubeViewAnimatorWrapper qrAnimator;
    /**
     * Built in onCreateView and used as the event label when the QR button is tapped.
     */
    private String trackingLabel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate and onCreateView use presenter.
        getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register is paired with unregister in onPause.
        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrPresenter = new OfferQrCodeView(this);
        // getArguments is dereferenced directly, so the fragment must be created with arguments
        // holding ARG_OFFER_DATA.
        this.offerData = getArguments().getParcelable("ARG_OFFER_DATA");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_detail_tie_in_layout, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // The style is looked up by offer type and cast to RestaurantOfferStyle. The logo, header
        // background, text colour and tracking name all come from it.
        RestaurantOfferStyle offerStyle = (RestaurantOfferStyle) RestaurantOfferStyleFactory.getInstance().getStyle(offerData.getOfferType());

        if (offerData.isPriceVisible()) {
            tvPrice.setText(offerData.getPrice());
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        // getColor is expected without the leading '#': for example, FFCC00 becomes #FFCC00.
        // Color.parseColor throws IllegalArgumentException on a value it cannot parse.
        String colorOffer = "#" + offerData.getColor();
        // With RADIAL_GRADIENT the orientation has no effect. White sits at the centre and fades
        // to the offer colour over a radius of 500 pixels.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#FFFFFF"), Color.parseColor(colorOffer)});
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gd.setGradientRadius(500.0f);
        gd.setShape(GradientDrawable.RECTANGLE);

        background.setBackgroundDrawable(gd);

        tvRestaurant.setHtml(offerData.getRestaurantName());
        tvTitle.setText(offerData.getTitle());
        ivLogo.setImageResource(offerStyle.getLogo());

        // Computed once and passed on as the QR description, so both sides show the same text.
        final String DESCRIPTION = getValidationText(offerData);
        tvDescription.setText(DESCRIPTION);

        // Gives, for example, "My Diner 2 (X)", where X is the style's name and the number is
        // always 2.
        trackingLabel = String.format(
                Locale.getDefault(),
                "My Diner %d (%s)",
                2,
                offerStyle.getName(getContext()));

        // Cleared first so a rebuilt view does not keep earlier sponsor images. Each tag URL then
        // gets an ImageView with width 0 and weight 1, so three tags split the row into three
        // equal columns.
        containerSponsors.removeAllViews();
        for (String url : offerData.getTags()) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            imageView.setLayoutParams(lp);
            ImageUtils.loadImageWithLogoPicasso(getActivity(), url, imageView, 40);
            containerSponsors.addView(imageView);
        }

        containerSubHeader.setBackgroundResource(offerStyle.getHeaderBackground());
        tvRestaurant.setTextColor(ContextCompat.getColor(getContext(), offerStyle.getTextColor()));
        tvDate.setTextColor(ContextCompat.getColor(getContext(), offerStyle.getTextColor()));

        // bindTitle overrides the title set above and hides the view when the title is empty.
        bindTitle(offerData);
        bindImage(offerData);
        setupQrSection(offerData, DESCRIPTION);

        return view;
    }

    @NonNull
    private String getValidationText(OfferData offerData) {
        // The resource string is formatted with the offer code and its expiry text, in that order.
        String description = String.format(
                getContext().getString(R.string.offer_local_validation),
                offerData.getCode(),
                offerData.getExpiryText());

        // A non-null validity is appended on its own line after the formatted text; null adds
        // nothing.
        description += offerData.getValidity() != null
                ? "\n" + offerData.getValidity()
                : "";
        return description;
    }

    private void setupQrSection(OfferData data, String description) {
        configureQr(data, description);
    }

    private void configureQr(OfferData data, String description) {
        String qrCode = data.getCouponCode();
        // A null or empty coupon code counts as having no QR.
        boolean hasQr = qrCode != null && !qrCode.isEmpty();
        if (hasQr) {
            showQrButton(data, description);
        } else {
            hideQrButton();
        }
    }

    private void hideQrButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        btnQR.setVisibility(View.INVISIBLE);
    }

    private void showQrButton(OfferData data, String description) {
        // A new animator wraps containerQr each time this runs, so a later showQrCode replaces the
        // previous one.
        qrAnimator = new CubeViewAnimatorWrapper(containerQr, true);
        btnQR.setVisibility(View.VISIBLE);
        btnQR.setOnClickListener(view -> onQrButtonClicked(data, description, view));
    }

    private void onQrButtonClicked(OfferData data, String description, View view) {
        TrackingEvents.trackEvent(getActivity(), "ofertas", trackingLabel, "canjear en kiosko");
        // The code is drawn into containerQr before animate(true) starts.
        qrPresenter.bind(getActivity(), containerQr, data, description, false);
        qrAnimator.animate(true);
    }

    @Override
    public void onReturn() {
        // animate(false) is the same call onExpired makes to bring the offer side back.
        qrAnimator.animate(false);
    }

	private void bindTitle(OfferData offerData) {
        if (TextUtils.isEmpty(offerData.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(offerData.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    private void bindImage(OfferData offerData) {
        if (!TextUtils.isEmpty(offerData.getImageUrl())) {
            ImageUtils.loadImageWithPlaceholder(getActivity(), offerData.getImageUrl(), ivDetail,
                    R.drawable.ic_mcdonalds_logo,
                    R.drawable.ic_mcdonalds_logo,
                    100);
        } else {
            ivDetail.setImageResource(R.drawable.ic_mcdonalds_logo);
        }
    }

    @Override
    public void showError(@StringRes int idTitle, @StringRes int idMessage) {
        // Does nothing when detached; otherwise it dismisses a loading dialog that is still
        // showing before the error dialog appears.
        if (getActivity() != null) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            CustomDialog.with(getActivity())
                    .title(idTitle)
                    .content(idMessage)
                    .show();
        }
    }

    public void onOfferLoaded(OfferData newOfferData, String transactionStatus) {

    }

    public void showDefaultError() {
        CustomDialog.with(getActivity())
                .title(R.string.ups)
                .content(R.string.error_default)
                .show();
    }

    @Override
    public void showLoading() {
        // Kept so showError and showQrCode can dismiss it later.
        loadingDialog = DialogUtils.showCustomView(getActivity(), R.layout.dialog_loading);
    }

    public void onOfferRefreshed() {

    }

    public void onConnectionLost() {

    }

    public void onOfferUpdated(String transactionStatus, OfferData offerData) {

    }

    public void onError(String error) {

    }

    @Override
    public void showMessage(String message) {
        CustomDialog.builder(getActivity())
                .setDescriptionText(message)
                .show();
    }

    @Override
    public String getUserId() {
        // The user id handed to the presenter is the device id from DeviceIdProvider.
        return new DeviceIdProvider(getActivity()).getDeviceId();
    }

    public void hideLoading() {

    }

    public void onRedeemStarted() {

    }

    public void onRedeemFinished() {

    }

    @Override
    public void onExpired() {
        // The time-over dialog has been confirmed: the QR side turns back to the offer.
        qrAnimator.animate(false);
    }

    @Override
    public void onReuse() {
        // Draws the same offer's code again on the QR side.
        qrPresenter.bind(getActivity(), containerQr, offerData, tvDescription.getText().toString(), false);
    }

    @Override
    public void showPrice(OfferData offer, String price) {
        // Makes the price visible even when isPriceVisible hid it at creation.
        tvPrice.setText(price);
        tvPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountDown(String remainingTime, OfferData offer) {
        tvDate.setText(remainingTime);
    }

    @Override
    public void showQrCode() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Rechecks the coupon code of the offer from the arguments and rebuilds the button,
        // reusing the displayed description.
        configureQr(offerData, tvDescription.getText().toString());
    }

    @Override
    public void onCodRedeemed() {
        if (getActivity() != null) {
            CustomDialog.with(getActivity())
                    .title(R.string.offer_consumed_title)
                    .content(R.string.alert_offer_consumed_message)
                    .show();
        }
    }
}
