package com.ralnotra.android.ui.mycombo.news;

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

/**
 * @file MyComboPromotionFragment.java
 * @brief Screen to show the my combo promotion
 */

public class MyComboPromotionFragment extends BaseFragment {
    //region Binding

    private Unbinder unbinder;
    //endregion

    //region Life Cycle Activity
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycombo_promotion_fragment, container, false);
        // Binding only wires the btMyCombo click, and unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    //endregion

    @OnClick(R.id.btMyCombo)
    public void goToConfigMyCombo() {
        // The same way into the combo builder as the news screen's button.
        MyComboPricesFragment fragment = MyComboPricesFragment.newInstance(false);
        ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
    }
}
