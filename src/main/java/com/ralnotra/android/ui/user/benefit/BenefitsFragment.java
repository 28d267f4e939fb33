/*
 * Shows two formatted, HTML-rendered text blocks about benefits. onCreateView inflates the layout
 * and binds the views, keeping the unbinder. onViewCreated fills both texts, and onDestroyView
 * releases the bindings.
 */
package com.ralnotra.android.ui.user.benefit;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.widget.textview.TextViewArchSans;

public class BenefitsFragment extends BaseFragment {
    @BindView(R.id.tvSignUp)
    TextViewArchSans tvSignUp;
    @BindView(R.id.tvBenefitLevel)
    TextViewArchSans tvBenefitLevel;

    private Unbinder unbinder;

    public static BenefitsFragment newInstance() {
        return new BenefitsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.benefits_layout, container, false);

        // onDestroyView uses this kept unbinder to clear the views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Fills the resource's format arguments with the size_xxxl dimension, which getDimension
        // returns as a pixel float, and passes the result to setHtml.
        String upToNCharacters = String.format(getActivity().getString(R.string.profile_benefits_sign_up),
                getResources().getDimension(R.dimen.size_xxxl));
        tvSignUp.setHtml(upToNCharacters);

        tvSignUp.setHtml(upToNCharacters);

        // The level text is built the same way, from its own resource and the same dimension.
        String benefitUpToNCharacters = String.format(getActivity().getString(R.string.profile_benefit_benefit_level),
                getResources().getDimension(R.dimen.size_xxxl));
        tvBenefitLevel.setHtml(benefitUpToNCharacters);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder. After this call the bound fields stay null
        // until the next onCreateView.
        unbinder.unbind();
    }

}
