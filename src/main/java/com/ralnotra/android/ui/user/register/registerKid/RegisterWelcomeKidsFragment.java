/*
 * Intro screen of child registration that offers to skip or to start adding children. When its
 * view is created it logs a screen view and a page-view event, reading the fromFamily flag out of
 * the analytics bundle on the way. A tap on skip logs the interaction and acts as back. A tap on
 * the confirm text logs it and asks the host RegisterKidsActivity to show the add-kids form with
 * that flag. Both then log one more event whose label depends on the button.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.PageNamed;

public class RegisterWelcomeKidsFragment extends BaseFragment implements PageNamed {

    private Bundle analyticsBundle;
    /**
     * Stays false unless trackPageView ran with a bundle and a context, and this value is what the
     * add-kids screen receives.
     */
    private boolean fromFamily;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_welcome_kids, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TrackingEvents.trackScreen(getActivity(), "Registro Niños");

        trackPageView();
    }

    private void trackPageView() {
        if (analyticsBundle != null && getContext() != null) {
            fromFamily = analyticsBundle.getBoolean("INTENT_FROM_FAMILY");
            // The flag is removed so that it is not sent as part of the page-view bundle.
            analyticsBundle.remove("INTENT_FROM_FAMILY");

            if (fromFamily) {
                analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "portada");
                analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "para_ti");
                analyticsBundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "añade_hijos");
            } else {
                analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "registro");
                analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "my_mcdonalds");
                analyticsBundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "añade_hijos");
            }

            AnalyticsTracker tracker = new AnalyticsTrackerImpl(getContext());
            tracker.logEvent("virtualpageview", analyticsBundle);
        }
    }

    public static RegisterWelcomeKidsFragment newInstance(Bundle analyticsBundle) {
        Bundle args = new Bundle();
        RegisterWelcomeKidsFragment fragment = new RegisterWelcomeKidsFragment();
        fragment.setArguments(args);
        // The bundle is kept in a field only; the arguments Bundle stays empty.
        fragment.analyticsBundle = analyticsBundle;
        return fragment;
    }

    @OnClick({R.id.btnSkip, R.id.textRegisterKidsYes})
    public void onClick(View view) {
        // The label stays empty when the fragment has no activity, and the final event is then
        // logged with that empty label.
        String label = "";
        switch (view.getId()) {
            case R.id.btnSkip:
                if (getActivity() != null) {
                    AnalyticsTracker analytics = new AnalyticsTrackerImpl(getActivity());
                    analytics.logInteraction("user", "MyMcdonalds", "registro_hijos_omitir", "cta");
                    getActivity().onBackPressed();
                    label = "omitir tienes hijos";
                }
                break;
            case R.id.textRegisterKidsYes:
                if (getActivity() != null) {
                    AnalyticsTracker analytics = new AnalyticsTrackerImpl(getActivity());
                    analytics.logInteraction("user", "MyMcdonalds", "registro_hijos", "cta");

                    ((RegisterKidsActivity) getActivity()).showAddKidsScreen(fromFamily);
                    label = "si tienes hijos";
                }
                break;
        }
        TrackingEvents.logEvent(getActivity(), "registroninos", "registro4", label);
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public String getScreenName() {
        return "registro4";
    }
}
