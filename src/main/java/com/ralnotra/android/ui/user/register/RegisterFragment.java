/*
 * Shows the first registration step, an e-mail field and a register button, and hands each result
 * to the host activity through the Listener it must implement. onAttach takes the host as
 * listener, onCreateView inflates and binds the views, and onViewCreated then logs the screen and
 * sends a page view built from the Bundle given to newInstance. submitRegistration validates the
 * e-mail field and either forwards its value to onEmailReady or shows an error dialog, while the
 * button click goes to onFacebookConnect.
 */
package com.ralnotra.android.ui.user.register;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.TextInputLayoutArchSans;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.FormValidator;
import unnamed.PageNamed;

/**
 * Fragment que engloba el formulario de campos de usuario.
 */
public class RegisterFragment extends BaseFragment implements PageNamed {

    public static final String TAG = "RegisterFragment";
    @BindView(R.id.tilEmail)
    TextInputLayoutArchSans tilEmail;
    /**
     * The same Bundle object the caller passed to newInstance, not a copy; sendPageView writes its
     * page keys straight into it.
     */
    private Bundle pageParams;
    private Listener listener;

    public interface Listener {
        void onFacebookConnect();
        void onEmailReady(String email);
    }

    /**
     * pageParams is kept only in the field, not in the arguments Bundle, so a fragment recreated
     * by the system comes back with pageParams null and sendPageView then sends nothing.
     */
    public static RegisterFragment newInstance(Bundle pageParams) {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        fragment.pageParams = pageParams;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackingEvents.logScreen(this.getActivity(), "Registro");
        sendPageView();
    }

    private void sendPageView() {
        if (pageParams!=null && getContext()!=null) {
            pageParams.putString(AnalyticsParams.PAGE_TYPE.getKey(), "registro");
            pageParams.putString(AnalyticsParams.PAGE_SECTION.getKey(), "burger_club");
            pageParams.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "correo");
            new AnalyticsTrackerImpl(getContext()).trackPage("virtualpageview", pageParams);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Every click and submit path calls listener, so the host activity must implement
            // Listener; otherwise attaching fails with a ClassCastException whose message names
            // the host context.
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG +
                    " CallbackFindStrongestBeacon");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The mode is set on the activity window, so it applies to the whole host and not only
        // while this fragment is shown.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_layout, container, false);
        // Binding fills tilEmail and wires the button to onConnectWithFBClick; both must be in
        // place before any click or submit reaches this fragment.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnRegisterFacebook)
    void onConnectWithFBClick() {
        // The host is told first; the two tracking calls run afterwards and only while an activity
        // is attached.
        listener.onFacebookConnect();
        if(getActivity()!=null){
            TrackingEvents.logEvent(getActivity(), "registro", "registro1", "facebook");
            new AnalyticsTrackerImpl(getActivity()).trackEvent("user","BurgerClub","registro_social","cta");
        }
    }

    @Override
    public void submitRegistration() {
        if (getActivity() != null) {
            // The CTA event is sent before validation, so every attempt is counted, valid or not.
            new AnalyticsTrackerImpl(getActivity()).trackEvent("user","BurgerClub","registro_correo","cta");
        }
        FormValidator validator = new FormValidator();
        validator.addField(tilEmail);
        // Only a value that passes the validator reaches the host; a failure shows
        // error_validate_mail and leaves the field as typed.
        if (validator.validate()) {
            listener.onEmailReady(tilEmail.getValue());
        } else {
            CustomDialog.from(getContext())
                    .withMessage(R.string.error_validate_mail)
                    .showDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenName() {
        return "registro1";
    }
}
