/*
 * Switches its child frame between the login prompt and the scan view as an injected presenter
 * directs. The presenter is injected in onAttach, attached to this view in onCreateView and asked
 * to refresh on every onResume. showLoginFragment and showMyScanFragment are the view calls
 * through which the frame changes.
 */
package com.ralnotra.android.ui.scan;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.user.profile.scan.MyScanFragment;
import com.ralnotra.android.ui.user.profile.scan.MyScanLoginFragment;

import javax.inject.Inject;

import unnamed.ScanRootPresenter;
import unnamed.ScanRootView;

public class ScanRootFragment extends BaseFragment implements ScanRootView {
    public static final String TAG = "ScanRootFragment";
    @Inject
    public ScanRootPresenter presenter;

    public static ScanRootFragment newInstance() {
        return new ScanRootFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that presenter is set before onCreateView calls attachView on
        // it.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scan_root_fragment, container, false);
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshView();
    }

    @Override
    public void showLoginFragment() {

        FragmentTransaction transaction =
                getChildFragmentManager().beginTransaction();

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.scan_root_frame);

        // The replace runs only when the frame is empty or shows the scan view, so repeated calls
        // do nothing. For example, a second call while the login fragment is shown commits
        // nothing.
        if (fragment == null || fragment instanceof MyScanFragment) {
            transaction.replace(R.id.scan_root_frame, MyScanLoginFragment.newInstance(), MyScanLoginFragment.TAG);
            transaction.commit();
        }
    }


    @Override
    public void showMyScanFragment() {
        FragmentTransaction transaction =
                getChildFragmentManager().beginTransaction();

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.scan_root_frame);

        // This mirrors the login check: the scan fragment is created only if the frame is empty or
        // holds the login fragment.
        if (fragment == null || fragment instanceof MyScanLoginFragment) {
            transaction.replace(R.id.scan_root_frame, MyScanFragment.newInstance(), MyScanFragment.TAG);
            transaction.commit();
        }
    }
}
