/*
 * Shows the combo tutorial screen, whose button opens the configurator. It follows the same
 * argument pattern as the news and prices screens: newInstance stores "state", onAttach reads it,
 * and the first onResume acts on it. When the flag is true, it pushes the configurator at once.
 * The configurator's newInstance takes no flag, so the automatic chain started on the news screen
 * ends here.
 */
package com.ralnotra.android.ui.mycombo.news;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.mycombo.MyComboMainActivity;
import com.ralnotra.android.ui.mycombo.configurator.MyComboConfiguratorFragment;

/**
 * @file MyComboTutorialFragment.java
 * @brief Screen to show my combo tutorial
 */

public class MyComboTutorialFragment extends BaseFragment {
    //region Binding

    private Unbinder unbinder;
    //endregion

    //region Private fields
    private boolean navigateOnResume = false;
    //endregion

    //region Life Cycle Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The flag is read in onAttach so it is set before onResume checks it.
        readArguments();
    }

    /**
     * Method to instantiate the fragment
     *
     * @return instance of the fragment
     */
    public static MyComboTutorialFragment newInstance(boolean isNavigate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("state", isNavigate);
        MyComboTutorialFragment fragment = new MyComboTutorialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycombo_tutorial_fragment, container, false);
        // Binding only wires the btComenzar click; this screen has no bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void readArguments() {
        if (getArguments() != null) {
            navigateOnResume = getArguments().getBoolean("state");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(navigateOnResume) {
            MyComboConfiguratorFragment fragment = MyComboConfiguratorFragment.newInstance();
            ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
            // Both the field and the argument are cleared, so going back to the tutorial does not
            // push the configurator again.
            navigateOnResume = false;
            getArguments().putBoolean("state", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the btComenzar listener that the binding set up.
        unbinder.unbind();
    }
    //endregion

    @OnClick(R.id.btComenzar)
    public void goToConfigMyCombo() {
        // Opens the same configurator screen as the automatic path in onResume.
        MyComboConfiguratorFragment fragment = MyComboConfiguratorFragment.newInstance();
        ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
    }
}
