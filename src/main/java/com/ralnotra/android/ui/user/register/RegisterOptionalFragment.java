/*
 * Shows the optional last registration step: a mobile number, a favorite restaurant field whose
 * taps go to the host, and a terms switch, all reported through the Listener the host must
 * implement. setFavoriteRestaurant lets a caller write a chosen description into that field.
 * submitRegistration sends an OptionalRegistration holding the phone and switch state to
 * onOptionalDataSubmitted without any validation, and skipping sends a freshly constructed one
 * through the same callback. Lifecycle setup follows the other register steps: listener on attach,
 * binding on create, screen log and page view once the view exists.
 */
package com.ralnotra.android.ui.user.register;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.widget.TextInputLayoutArchSans;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.OptionalRegistration;
import unnamed.PageNamed;

public class RegisterOptionalFragment extends BaseFragment implements PageNamed {

    public static final String TAG = "RegisterOptionalFragment";
    @BindView(R.id.tilMovil)
    TextInputLayoutArchSans tilMovil;
    @BindView(R.id.tilFavoriteRestaurant)
    TextInputLayoutArchSans tilFavoriteRestaurant;
    private Listener listener;
    @BindView(R.id.swTermsConditions)
    Switch swTermsConditions;
    private Bundle pageParams;

    public interface Listener {
        void onOptionalDataSubmitted(OptionalRegistration model);
        void onFavoriteRestaurantSelected(int requestCode);
        void onSkipped();
    }

    public static RegisterOptionalFragment newInstance(Bundle pageParams) {
        Bundle args = new Bundle();
        RegisterOptionalFragment fragment = new RegisterOptionalFragment();
        fragment.setArguments(args);
        // pageParams is stored only in the field, so after system recreation it is null and no
        // page view is sent.
        fragment.pageParams = pageParams;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Every action here calls listener, so a host that does not implement Listener fails
            // at attach with a ClassCastException.
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set on the activity window, so the hidden-keyboard state applies to the whole host.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackingEvents.logScreen(this.getActivity(), "Registro");
        sendPageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_optional_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void sendPageView() {
        if (pageParams != null && getContext() != null) {
            pageParams.putString(AnalyticsParams.PAGE_TYPE.getKey(), "registro");
            pageParams.putString(AnalyticsParams.PAGE_SECTION.getKey(), "burger_club");
            pageParams.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "restaurante");
            new AnalyticsTrackerImpl(getContext()).trackPage("virtualpageview", pageParams);
        }
    }

    @OnClick(R.id.tilFavoriteRestaurant)
    public void onFavoriteRestaurant() {
        // Passes request code 1 to the host; the field's text is set separately, through
        // setFavoriteRestaurant.
        listener.onFavoriteRestaurantSelected(1);
    }

    @OnClick(R.id.btnSkip)
    public void onClickSkip() {
        if (getActivity() != null) {
            TrackingEvents.logEvent(getActivity(), "registro",
                    "registro3", "omitir");
            new AnalyticsTrackerImpl(getActivity()).trackEvent("user", "BurgerClub", "registro_restaurante_omitir", "cta");
        }
        // Skipping reports through onOptionalDataSubmitted with a new OptionalRegistration on
        // which nothing has been set, after tracking when an activity is attached.
        listener.onOptionalDataSubmitted(new OptionalRegistration());
    }

    @Override
    public void submitRegistration() {
        // Tracked before the model is built, whatever the fields contain.
        if (getContext() != null) {
            new AnalyticsTrackerImpl(getContext()).trackEvent("user", "BurgerClub", "registro_restaurante", "cta");
        }
        OptionalRegistration model = new OptionalRegistration();
        // The phone is read as a long through getLongValue and the switch state is boxed into a
        // Boolean; no check runs first, so whatever the fields hold is passed on.
        model.setPhone(tilMovil.getLongValue());
        model.setTermsAccepted(Boolean.valueOf(swTermsConditions.isChecked()));
        listener.onOptionalDataSubmitted(model);
    }

    /**
     * Requires tilFavoriteRestaurant to be bound, so it must not be called before onCreateView has
     * run.
     */
    public void setFavoriteRestaurant(String description) {
        tilFavoriteRestaurant.setValue(description);
    }

    @Override
    public String getScreenName() {
        return "registro3";
    }
}
