/*
 * Runs a delivery screen that switches between panels of one layout: an address step, a list of
 * partners and a chosen-partner confirmation, while a fourth unlogged-alert panel is hidden by
 * every show method here. The fragment attaches itself to the presenter as its DeliveryView, and
 * the overridden view methods update the screen; ButterKnife click handlers call back into the
 * presenter. In the unlogged state the address comes from fused location updates that onResume
 * starts and onPause stops. Each result goes to presenter.fetchAddress, and showDirection keeps an
 * address only while trackingLocation holds. A searched address instead comes back from
 * SearcherActivity in onActivityResult; both paths fill directionData, which btnSend submits.
 */
package com.ralnotra.android.ui.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnotra.android.R;
import com.ralnotra.android.data.DeliveryData;
import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.delivery.alertDeliveryUnlogged.AlertDeliveryUnloggedActivity;
import com.ralnotra.android.ui.delivery.searcher.SearcherActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.DeliveryPresenter;
import unnamed.DeliveryView;
import unnamed.DeviceIdProvider;
import unnamed.DialogUtils;
import unnamed.ImageUtils;
import unnamed.TextHelper;

public class DeliveryFragment extends BaseFragment implements DeliveryView {
    public static final String TAG = "DeliveryFragment";
    /**
     * Bundle key that onSaveInstanceState writes and onViewCreated reads back.
     */
    private static final String TRACKING_LOCATION = "tracking_location";

    /**
     * Stays null when onViewCreated runs without an activity, and startTrackingLocation then does
     * nothing.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * True from a location request until stopTrackingLocation; both locationCallback and
     * showDirection drop results while it is false.
     */
    private boolean trackingLocation;
    /**
     * Set by showUnloggedState: the address then comes from location updates, started at each
     * resume.
     */
    private boolean locateAddress;

    @BindView(R.id.partnerImageView) ImageView partnerImageView;
    @BindView(R.id.textLegalBlock) TextView textLegalBlock;
    @BindView(R.id.deliveryOrder) Button deliveryOrder;
    @BindView(R.id.deliveryNo) Button deliveryNo;
    @BindView(R.id.fragment_delivery_address) View fragmentDeliveryAddress;
    @BindView(R.id.fragment_delivery_alert_delivery_unlogged) View fragmentDeliveryAlertDeliveryUnlogged;
    @BindView(R.id.fragment_choose_delivery) View fragmentChooseDeliveryPartner;
    @BindView(R.id.fragment_delivery_glovo_uber) View fragmentDeliveryGlovoUber;
    @BindView(R.id.textTitleShare) TextView textTitleShare;
    @BindView(R.id.deliveryAlertTitle) TextView tvDeliveryAlertTitle;
    @BindView(R.id.image_lens) ImageView imageLens;
    @BindView(R.id.btnSend) Button btnSend;
    @BindView(R.id.btn_direction) View btnDirection;
    @BindView(R.id.tvDirectionBar) TextView tvDirectionBar;
    @BindView(R.id.tvConditions) TextView tvConditions;
    @BindView(R.id.textStep1) TextView textStep1;
    @BindView(R.id.textSelect) TextView textSelect;
    @BindView(R.id.textDescription) TextView textDescription;
    @BindView(R.id.partners) LinearLayout partners;
    /**
     * Replaced on each showProgress; hideProgress only dismisses the dialog stored here.
     */
    private MaterialDialog loadingDialog;
    /**
     * Rebuilt from mcdTracker.buildParams before each trackStep call; trackStep sends nothing
     * while it is null.
     */
    private Bundle trackingData;
    /**
     * The address to submit, set by a search result or by showDirection; btnSend ignores clicks
     * while it is null, and it is passed back to the search screen.
     */
    private DirectionData directionData;

    @Inject public AnalyticsTracker mcdTracker;
    @Inject public DeliveryPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that presenter and mcdTracker are set before onViewCreated
        // and the click handlers use them.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the lines below read bound views such as tvConditions.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // The OR adds the underline flag and keeps the flags already set.
        tvConditions.setPaintFlags(tvConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (getActivity() != null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }

        if (savedInstanceState != null) {
            // Restores the flag written by onSaveInstanceState.
            trackingLocation = savedInstanceState.getBoolean(TRACKING_LOCATION);
        }

        // One callback instance is made here and passed to both requestLocationUpdates and
        // removeLocationUpdates; removal only works when it gets the same object.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Ignores results that arrive after tracking stopped or after the fragment left
                // its activity.
                if (trackingLocation && getActivity() != null) {
                    // getLastLocation is the newest fix in the batch, so only that one is
                    // geocoded.
                    presenter.fetchAddress(locationResult.getLastLocation());
                }
            }
        };
    }

    /**
     * Starts location updates when the app may read the location; each result is geocoded while
     * trackingLocation holds.
     */
    public void startTrackingLocation() {
        // Either fine or coarse permission is enough. With neither, no request is made, and the
        // bar keeps its locating text. The first check stops a second registration while updates
        // already run.
        if (!trackingLocation && fusedLocationClient != null
                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            trackingLocation = true;
            // The interval is in milliseconds, so a fix is requested about every two seconds. A
            // null looper makes the library deliver on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(2000), locationCallback, null);
        }
    }

    /**
     * Clears the flag and stops the updates. Results still in flight are then ignored by
     * locationCallback and showDirection.
     */
    public void stopTrackingLocation() {
        if (trackingLocation) {
            trackingLocation = false;
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saved before super so the flag is in the bundle the system keeps.
        bundle.putBoolean(TRACKING_LOCATION, trackingLocation);
        super.onSaveInstanceState(bundle);
    }

    @OnClick(R.id.btn_direction) public void onClickDirection() {
        // The current directionData is passed under a fixed key, so the search screen can start
        // from it.
        Intent searcherIntent = new Intent(getActivity(), SearcherActivity.class);
        if (directionData != null) {
            Bundle extras = new Bundle();
            extras.putParcelable("com.ralnotra.android.DIRECTIONDATA", directionData);
            searcherIntent.putExtras(extras);
        }
        // The result comes back in onActivityResult under the same request code.
        startActivityForResult(searcherIntent, 988);
    }

    @OnClick(R.id.btnSend) public void onClickSendUbication() {
        // A click counts only when the bar has text, that text is not the error placeholder set by
        // showNoAddress, and an address is held. For example, after showNoAddress the bar shows
        // the placeholder, and the click does nothing.
        if (tvDirectionBar.getText().length() > 0
                && !getString(R.string.delivery_reverseGeocoding_placeholder_error).contentEquals(tvDirectionBar.getText())
                && directionData != null) {
            mcdTracker.trackEvent("mcdelivery", "direccion", "validar");
            // Sends the address along with the device id and two install checks.
            presenter.submitDirection(directionData, getDeviceInfo(), isGlovoInstalled(), isUberInstalled());
        }
    }

    @OnClick(R.id.tvConditions) public void onClickConditions() {
        openConditions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code used by showAddressName; an OK result reloads the home tabs.
                case 987:
                    returnHome();
                    break;
                case 988:
                    // The search screen returns the address under "EXTRA_DIRECTION", and the bar
                    // then shows its title.
                    directionData = (DirectionData) data.getExtras().getParcelable("EXTRA_DIRECTION");
                    if (directionData != null) {
                        tvDirectionBar.setText(directionData.getTitle());
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // register here and unregister in onPause form a pair around the visible period.
        presenter.register();
        // locateAddress makes tracking restart on every resume, since onPause always stops it.
        if (locateAddress) {
            startTrackingLocation();
        }
    }

    @Override
    public void onPause(){
        // Updates are stopped before super.onPause, so none are delivered while paused.
        if (trackingLocation) {
            stopTrackingLocation();
        }
        super.onPause();
        presenter.unregister();
    }

    public Boolean isGlovoInstalled(){
        // A null launch intent means the package is absent or has no launcher activity.
        return getActivity().getPackageManager().getLaunchIntentForPackage("com.glovo") != null;
    }

    public Boolean isUberInstalled(){
        return getActivity().getPackageManager().getLaunchIntentForPackage("com.ubercab") != null;
    }

    public String getDeviceInfo(){
        return new DeviceIdProvider(getActivity()).getDeviceId();
    }

    @Override
    public void showNoDeliveries() {
        CustomDialog.builder(getActivity())
                .setTitleText(getString(R.string.attention_alert))
                .setDescriptionText(getString(R.string.delivery_alert_closedKitchen))
                .show();
   }

    @Override
    public void showDeliveryError() {
        // clearListeners drops the default handlers, so only the positive button acts, and it
        // reloads the home tabs.
        CustomDialog.builder(getActivity())
                .setTitleText(getString(R.string.ups))
                .clearListeners()
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        returnHome();
                    }
                }).show();
    }

    @Override
    public void showDeliveries(List<DeliveryData> list) {
        // The list argument is not read; populatePartners takes the list from
        // presenter.getDeliveryList instead.
        showPartnerView();
    }

    //	log Glovo selection event
    private void logGlovoSelectEvent(){
        // Logs a SELECT_CONTENT event whose item name marks this partner choice.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "EventoGlovo");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     *  launches intent
     * */
    @Override
    public void showUri(Uri uri) {
        if (getActivity() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // When no app can open the URI, nothing starts and the home tabs are not reloaded.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
                returnHome();
            }
        }
    }

    private void openConditions() {
        WebViewActivity.startLegal(getActivity(), getString(R.string.delivery_conditions_title), presenter.getCountry());
    }

    @Override
    public void showAddressName(String token) {
        // The token goes to the alert activity, and an OK result comes back under code 987.
        Intent intent = new Intent(getActivity(), AlertDeliveryUnloggedActivity.class);
        intent.putExtra("extra_token", token);
        startActivityForResult(intent, 987);
    }

    @Override
    public void showProgress() {
        loadingDialog = DialogUtils.showCustomView(getActivity(), R.layout.dialog_login_loading);
    }

    @Override
    public void hideProgress() {
        // Guards against a call before the first showProgress and against an already dismissed
        // dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void returnHome() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).reloadTabs();
        }
    }

    /**
     * method to return address view
     * */
    public void showAddressView() {
        // Each panel is null-checked, so this can run when the bound fields are null.
        if (fragmentChooseDeliveryPartner != null) {
            fragmentChooseDeliveryPartner.setVisibility(View.GONE);
        }
        if (fragmentDeliveryAlertDeliveryUnlogged != null) {
            fragmentDeliveryAlertDeliveryUnlogged.setVisibility(View.GONE);
        }
        if (fragmentDeliveryAddress != null) {
            // The tracking event fires only when the address panel exists.
            mcdTracker.trackAppsFlyerEvent(getContext(), "McDelivery", "newhome");
            fragmentDeliveryAddress.setVisibility(View.VISIBLE);
        }
        if (fragmentDeliveryGlovoUber != null) {
            fragmentDeliveryGlovoUber.setVisibility(View.GONE);
        }
    }

    /**
     * method to return partner view
     * */
    public void showPartnerView() {
        // Tracking needs a context; without one the panels still switch, but the step is not
        // tracked.
        if (getContext() != null) {
            mcdTracker.trackAppsFlyerEvent(getContext(), "McDelivery", "newpartner");
            trackingData = mcdTracker.buildParams();
            trackStep(1);
        }
        // Unlike showAddressView these views are not null-checked, so they must be bound.
        fragmentChooseDeliveryPartner.setVisibility(View.VISIBLE);
        // The partner list is rebuilt each time this panel is shown.
        populatePartners();
        fragmentDeliveryAlertDeliveryUnlogged.setVisibility(View.GONE);
        fragmentDeliveryAddress.setVisibility(View.GONE);
        fragmentDeliveryGlovoUber.setVisibility(View.GONE);
    }

    /**
     * tracks the screen view of the given step
     * */
    private void trackStep(int step) {
        // Only steps 1 and 2 are tracked; any other step, or null trackingData, sends nothing.
        if (trackingData != null) {
            switch (step) {
                case 1:
                    mcdTracker.trackScreenView(getActivity(), trackingData, "partner", "mcdelivery");
                    break;
                case 2:
                    mcdTracker.trackScreenView(getActivity(), trackingData, "pedido", "mcdelivery");
                    break;
            }
        }
    }

    /**
     * delivery must not be null; it comes from presenter.findDeliveryByName in
     * partnerClickListener.
     */
    public void showSelectedPartner(String partner, DeliveryData delivery) {
        trackingData = mcdTracker.buildParams();
        trackStep(2);
        // Stores the choice that onClickDeliveryOrder later reads through getSelectedDelivery.
        presenter.setSelectedDelivery(delivery);
        fragmentChooseDeliveryPartner.setVisibility(View.GONE);
        fragmentDeliveryAlertDeliveryUnlogged.setVisibility(View.GONE);
        fragmentDeliveryAddress.setVisibility(View.GONE);
        fragmentDeliveryGlovoUber.setVisibility(View.VISIBLE);
        ImageUtils.loadTranscodedImage(getActivity(), delivery.getCountry(), partnerImageView, 100);
        showPartnerTitle(delivery, partner);
        // The Java literal "\\n" matches a backslash followed by n, so the text "A\nB" becomes
        // "A<br><br>B", which Html.fromHtml shows as a blank line between A and B.
        String legalText = delivery.getPostalCode().replace("\\n", "<br><br>");
        textLegalBlock.setText(Html.fromHtml(legalText));
    }

    public void handleBack() {
        // Back steps one panel: partners to address, confirmation to partners, and address closes
        // the activity. If the unlogged panel is showing, or a view is missing, nothing happens.
        if (fragmentChooseDeliveryPartner != null && fragmentDeliveryGlovoUber != null && fragmentDeliveryAddress != null && getActivity() != null) {
            if (fragmentChooseDeliveryPartner.getVisibility() == View.VISIBLE) {
                showAddressView();
            } else if (fragmentDeliveryGlovoUber.getVisibility() == View.VISIBLE) {
                showPartnerView();
            } else if (fragmentDeliveryAddress.getVisibility() == View.VISIBLE) {
                getActivity().finish();
            }
        }
    }

    private void populatePartners() {
        // With a null list the container keeps the views it already holds.
        if (presenter.getDeliveryList() != null) {
            partners.removeAllViews();
            for (int i = 0; i < presenter.getDeliveryList().size(); i++) {
                // Only entries with zone id 0 get a logo; the others are skipped.
                if (presenter.getDeliveryList().get(i).getZoneId().intValue() == 0) {
                    LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent ignores the root's layout parameters.
                    LinearLayout wrapper = (LinearLayout) mInflater.inflate(R.layout.fragment_choose_delivery_item, null);
                    ImageView logo = (ImageView) wrapper.findViewById(R.id.imagePartner);
                    // The tag carries the getStreet value that partnerClickListener reads back as
                    // the partner name.
                    logo.setTag(presenter.getDeliveryList().get(i).getStreet());
                    logo.setOnClickListener(partnerClickListener);
                    // Picasso loads the getCountry value of the entry as the logo image.
                    Picasso.with(getActivity())
                            .load(presenter.getDeliveryList().get(i).getCountry())
                            .into(logo);
                    partners.addView(wrapper);
                }
            }
        }
    }

    @OnClick(R.id.deliveryOrder) protected void onClickDeliveryOrder() {
        mcdTracker.trackTypedEvent("mcdelivery", "confirmar", "aceptar", "lead");
        if (getActivity() != null) {
            mcdTracker.trackAppsFlyerEvent(getActivity(), "McDelivery", "newsalidapedido");
        }
//       	log Glovo selection event
        if (presenter.getSelectedDelivery().getStreet().equalsIgnoreCase("Glovo")){
            logGlovoSelectEvent();
        }
        presenter.requestDeliveryCheck();
    }

    @OnClick(R.id.deliveryNo)
    protected void onClickDeliveryNo() {
        mcdTracker.trackTypedEvent("mcdelivery", "confirmar", "volver", "lead");
        mcdTracker.trackAppsFlyerEvent(getActivity(), "McDelivery", "newsalidanogracias");
        showAddressView();
    }

    /**
     * bolds the partner name in the title unless it contains a space
     * */
    private void showPartnerTitle(DeliveryData delivery, String partner) {
        // A one-word partner is bolded inside the title; a name with a space leaves the getCity
        // text plain.
        if (!partner.contains(" ")) {
            styleTitle(delivery, partner);
        } else {
            textTitleShare.setText(delivery.getCity());
        }
    }

    private void styleTitle(DeliveryData delivery, String partner) {
        Spannable spannable = new SpannableStringBuilder(delivery.getCity());
        // The bold span covers the range that AppUtils.indexOf and AppUtils.indexAfter compute for
        // partner within the getCity text.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), AppUtils.indexOf(delivery.getCity(), partner), AppUtils.indexAfter(delivery.getCity(), partner), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTitleShare.setText(spannable);
    }

    /**
     * shows the located address while tracking the location
     * */
    @Override
    public void showDirection(DirectionData directionData) {
        // Results that arrive once tracking has stopped leave both the address and the button
        // unchanged.
        if (trackingLocation) {
            this.directionData = directionData;
            tvDirectionBar.setText(directionData.getSubtitle());
            // Enables and fully shows the send button that showUnloggedState disabled and dimmed
            // to half opacity.
            btnSend.setEnabled(true);
            btnSend.setAlpha(1f);
        }
    }

    @Override
    public void showLoggedState() {
        textDescription.setText(R.string.delivery_enterAddress_info);
    }

    @Override
    public void showUnloggedState() {
        textDescription.setText(R.string.delivery_reverseGeocoding_instructions);
        // The bar is disabled while the address comes from location.
        tvDirectionBar.setEnabled(false);
        tvDirectionBar.setText(R.string.delivery_reverseGeocoding_locating);
        textStep1.setText(R.string.delivery_reverseGeocoding_stepOne_title);
        imageLens.setVisibility(View.GONE);
        btnSend.setEnabled(false);
        btnSend.setAlpha(0.5f);
        // Drops the search click listener, so in this state the address can only come from
        // location updates.
        btnDirection.setOnClickListener(null);
        locateAddress = true;
    }

    @Override
    public void showNoAddress() {
        // Sets the exact text that onClickSendUbication refuses to submit.
        tvDirectionBar.setText(R.string.delivery_reverseGeocoding_placeholder_error);
    }

    /**
     * One listener is shared by all logos; the tag on the clicked view tells which partner was
     * chosen.
     */
    View.OnClickListener partnerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String partner = String.valueOf(view.getTag());
            // The name is tracked with its accents removed by TextHelper.
            mcdTracker.trackEvent("mcdelivery", "elegir_partner", TextHelper.removeAccents(partner));
            showSelectedPartner(partner, presenter.findDeliveryByName(partner, presenter.getDeliveryList()));
        }
    };
}
