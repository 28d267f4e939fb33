/*
 * Shows a prompt with register and login buttons. Each click logs an analytics event and then
 * hands control to the host through LoginListener. Unlike MyScanFragment, this fragment requires
 * the host to implement the listener and throws ClassCastException on attach otherwise.
 */
package com.ralnotra.android.ui.user.profile.scan;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.scan.ScanRootFragment;

import unnamed.TrackingEvents;

public class MyScanLoginFragment extends BaseFragment {

    public static final String TAG = ScanRootFragment.class.getSimpleName();

    private LoginListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (LoginListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString()
                    + " must implement " + MyScanLoginFragment.class.getSimpleName() + " CallbackFindStrongestBeacon");
        }
    }

    public static Fragment newInstance() {
        MyScanLoginFragment myScanLoginFragment = new MyScanLoginFragment();
        return myScanLoginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scan_login_fragment, container, false);
        // Binding here attaches the two click handlers; the fragment keeps no view fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackingEvents.logScreen(getActivity(), "ScanLogin");
    }

    @OnClick(R.id.btnRegister)
    public void onClickResgister( ) {
        // The event is logged before calling the host. listener is never null here, because
        // onAttach throws rather than leaving it unset.
        TrackingEvents.logEvent(getActivity(), "scan", "login", "registrarse");
        listener.onRegister( );
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin( ) {
        // As with register, the event comes first and the host then decides what login means.
        TrackingEvents.logEvent(getActivity(), "scan", "login", "iniciar sesion");
        listener.onLogin( );
    }

    public interface LoginListener {
        void onRegister( );

        void onLogin( );
    }

}
