/*
 * Shows the combo news screen: a spinner while loading, then a swipeable pager with one image page
 * per URL, plus buttons to the prices and saved-list screens. The injected presenter is attached
 * in onCreateView and asked to load in onViewCreated. Results arrive through showNews, the
 * MyComboNewsView callback, which stops the spinner and fills the pager. A boolean "state"
 * argument from newInstance is read in onAttach and acted on in the first onResume. When it is
 * true, onResume pushes the prices screen with its flag also true, so News leads to Prices,
 * Tutorial and then Configurator without user taps.
 */
package com.ralnotra.android.ui.mycombo.news;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.mycombo.MyComboMainActivity;
import com.ralnotra.android.ui.mycombo.mysavedlist.MyComboSavedListFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.MyComboNewsPagerAdapter;
import unnamed.MyComboNewsPresenter;
import unnamed.MyComboNewsView;

/**
 * @file MyComboNewsFragment.java
 * @brief Screen to show my combo news
 */

public class MyComboNewsFragment extends BaseFragment implements MyComboNewsView {

    //region Fields
    @Inject public MyComboNewsPresenter mPresenter;
    //endregion

    //region Binding
    @BindView (R.id.progress_view) CircularProgressView mProgressView;
    @BindView (R.id.pager) ViewPager mViewPager;
    @BindView (R.id.indicator) CirclePageIndicator mCirclePageIndicator;
    private Unbinder unbinder;
    //endregion

    //region Private fields
    private View rootView;
    /**
     * Set from the "state" argument. When true, onResume skips ahead to the prices screen once,
     * then clears the flag.
     */
    private boolean navigateOnResume = false;
    //endregion

    //region Life Cycle Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection comes before anything uses mPresenter, such as attachView in onCreateView.
        getAppComponent().inject(this);
        readArguments();
    }

    /**
     * Method to instantiate the fragment
     *
     * @return instance of the fragment
     */
    public static MyComboNewsFragment newInstance(boolean isNavigate) {
        // The flag is stored in the arguments bundle, not only in a field, so a fragment
        // re-created by the system reads it again in onAttach.
        Bundle bundle = new Bundle();
        bundle.putBoolean("state", isNavigate);
        MyComboNewsFragment fragment = new MyComboNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mycombo_news_fragment, container, false);
        // The Unbinder is kept for onDestroyView. The presenter is attached only after binding, so
        // callbacks into this view find the bound fields already set.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        startProgress();
        // The spinner starts before the load request, and showNews later stops and hides it.
        mPresenter.loadNews();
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
            MyComboPricesFragment fragment = MyComboPricesFragment.newInstance(true);
            ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
            // Both the field and the stored argument are reset. Returning to this screen, even as
            // a re-created instance that rereads its arguments in onAttach, does not push the
            // prices screen a second time.
            navigateOnResume = false;
            getArguments().putBoolean("state", false);
        }
        // This pairs with pause in onPause, so the presenter follows the visible part of the
        // lifecycle.
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views and the two click listeners. The view fields stay null until
        // onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion

    //region Bindings
    @OnClick(R.id.btGoToConfigurator)
    public void goToConfigMyCombo() {
        // Passes false so the prices screen waits for its own button instead of chaining on to the
        // tutorial.
        MyComboPricesFragment fragment = MyComboPricesFragment.newInstance(false);
        ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
    }

    @OnClick(R.id.tvGoToMyCombo)
    public void goToMyComboList() {
        MyComboSavedListFragment fragment = MyComboSavedListFragment.newInstance();
        ((MyComboMainActivity) getActivity()).showFragment(fragment, R.id.mycombo_main_frame, true, true);
    }
    //endregion

    //region Private methods
    private void startProgress() {
        mProgressView.startAnimation();
    }
    //endregion

    //region MyComboNewsView
    @Override
    public void showNews(ArrayList<String> urls) {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(View.GONE);
        // Uses the child fragment manager because each page is a fragment nested in this one.
        MyComboNewsPagerAdapter mAdapter = new MyComboNewsPagerAdapter(getChildFragmentManager(), urls);
        // Keeps up to five pages on each side of the current one. For example, with six URLs and
        // page 0 showing, pages 1 to 5 stay created, so all six pages stay alive while swiping.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter because the indicator takes its page count from the pager's
        // adapter.
        mCirclePageIndicator.setViewPager(mViewPager);
    }
    //endregion
}
