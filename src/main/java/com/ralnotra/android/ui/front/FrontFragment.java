/*
 * Front screen fragment that shows news as a tabbed, auto-scrolling pager with a banner image
 * above it, driven by the injected NewsPresenter through the NewsView callbacks. Injection happens
 * in onAttach; the presenter is registered in onCreate and unregistered in onDestroy, while each
 * view creation binds views, attaches the view, builds the page-change handler and the
 * auto-scroller, then starts a load that ends in showList. A banner tap asks the presenter for the
 * featured item, which returns through showFeatured and opens a browser or the in-app web view.
 * Tracking calls are sent through the injected AnalyticsTracker.
 */
package com.ralnotra.android.ui.front;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.NewData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.webview.WebViewActivity;
import com.ralnotra.android.widget.CustomViewPager;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AutoPageScroller;
import unnamed.PageChangeHandler;
import unnamed.NewsPagerAdapter;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import unnamed.ImageUtils;
import unnamed.TextHelper;

public class FrontFragment extends BaseFragment implements NewsView {

    public static final String TAG = "FrontFragment";
    @Inject
    public NewsPresenter presenter;
    @Inject
    public AnalyticsTracker mcdTracker;
    @BindView(R.id.item_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.imgBanner)
    protected ImageView imgBanner;
    @BindView(R.id.layoutNoConnection)
    protected View layoutNoConnection;
    @BindView(R.id.textConnectionProblem)
    protected BaseTextView textConnectionProblem;
    @BindView(R.id.imageConnectionProblem)
    ImageView imageConnectionProblem;
    @BindView(R.id.front_news_progress)
    protected CircularProgressView progressViewNews;
    /**
     * Saved in onAttach and used as the launch context for WebViewActivity.
     */
    private Context context;
    /**
     * Created in onCreateView; started once news is shown and stopped on pause or when the
     * fragment is hidden.
     */
    private AutoPageScroller pagerController;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so view fields are null between
     * view destructions and recreations.
     */
    private Unbinder unbinder;
    /**
     * Created with the pager and re-added after each new adapter in showList.
     */
    private PageChangeHandler pageChangeListener;

    public static FrontFragment newInstance() {
        return new FrontFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreate calls presenter.register.
        getAppComponent().inject(this);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the registration outlives view
        // recreation.
        presenter.register();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.front_fragment, container, false);
        // Binding comes first because the handler, the scroller and the presenter callbacks all
        // need viewPager and the other bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        pageChangeListener = new PageChangeHandler(viewPager);
        pagerController = new AutoPageScroller(viewPager);
        // The load starts only after the view, listener and scroller exist, since showList uses
        // all of them.
        presenter.loadNews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerController != null) {
            pagerController.stop();
        }
    }

    private void showLoadingState() {
        showProgress();
    }

    private void showProgress() {
        progressViewNews.setVisibility(View.VISIBLE);
        progressViewNews.startAnimation();
    }

    @Override
    public void showList(List<NewData> news) {
        progressViewNews.clearAnimation();
        progressViewNews.setVisibility(View.GONE);
        // Auto-scrolling begins only once there are pages to scroll.
        pagerController.start();
        // A new adapter is built on every call, replacing the previous pages.
        final NewsPagerAdapter adapter = new NewsPagerAdapter(getChildFragmentManager(), tabLayout, news, mcdTracker);
        viewPager.setAdapter(adapter);
        // Removing every page listener first keeps repeated showList calls from stacking copies of
        // the same handler.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Runs after the listeners are reset so the tab layout's own pager listener is attached
        // again.
        tabLayout.setupWithViewPager(viewPager);
        // Called last so it acts on the tabs that setupWithViewPager has just created from the
        // adapter.
        adapter.bindTabs();
    }

    @Override
    public void showTitle(String url) {
        imgBanner.setVisibility(View.VISIBLE);
        // The same drawable resource is used as placeholder and error image; 100 is passed
        // unchanged to ImageUtils.
        ImageUtils.loadCircularImage(getActivity(), url, imgBanner, R.drawable.ic_mcdonalds_logo, R.drawable.ic_mcdonalds_logo, 100);
    }

    @Override
    public void showEmptyFeatured() {
        imgBanner.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressViewNews.clearAnimation();
        progressViewNews.setVisibility(View.GONE);
    }

    @OnClick(R.id.imgBanner)
    void onClickOffer() {
        presenter.updateFeaturedView();
    }

    @Override
    public void showFeatured(NewData item) {
        // An item without a URL does nothing; a secure featured URL opens an external app, a
        // secure non-featured URL opens the in-app web view, and a non-secure URL also goes to an
        // external app through openUrl.
        if (item.hasUrl()) {
            if (item.isSecureUrl()) {
                if (item.isFeatured()) {
                    openNewsUrl(item);
                } else {
                    openWebNews(item);
                }
            } else {
                openUrl(item.getUrl());
            }
        }
    }

    @Override
    public void showEmpty() {
        layoutNoConnection.setVisibility(View.VISIBLE);
        // Reuses the error layout with the no-connection icon and the server-connection text.
        imageConnectionProblem.setImageResource(R.drawable.ic_no_connection);
        textConnectionProblem.setText(R.string.error_server_connection);
    }

    @Override
    public void showError() {
        layoutNoConnection.setVisibility(View.VISIBLE);
        // Removes the text view's drawable and shows the empty-news message in the same layout.
        textConnectionProblem.clearCompoundDrawables();
        textConnectionProblem.setText(R.string.news_empty);
    }

    @Override
    public void markViewed(final String tag) {
        // The event label is "banner_" followed by the tag after TextHelper.removeAccents.
        mcdTracker.trackEvent2("navegacion", "banner_" + TextHelper.removeAccents(tag), "accion");
    }

    @Override
    public void showFavorite(final String tag) {
        // The "_bannerlogado" suffix here and "_bannernologado" in hideFavorite below tell the two
        // banner events apart.
        mcdTracker.trackAppsFlyerEvent(getActivity(), TextHelper.removeAccents(tag) + "_bannerlogado", "");
    }

    @Override
    public void hideFavorite(final String tag) {
        mcdTracker.trackAppsFlyerEvent(getActivity(), TextHelper.removeAccents(tag) + "_bannernologado", "");
    }

    private void openWebNews(NewData item) {
        // The isAdded checks here and below keep a detached fragment from starting an activity,
        // which would throw.
        if (isAdded()) {
            WebViewActivity.start(context, item.getUrl(), item.getTitle());
        }
    }

    private void openNewsUrl(NewData item) {
        // A null URL is skipped so Uri.parse never receives null here.
        if (item.getUrl() != null && isAdded()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        }
    }

    private void openUrl(final String value) {
        if (isAdded()) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(value));
            startActivity(intent);
        }
    }

    public void onBannerClick(final NewData newData) {
        showFeatured(newData);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists; isVisible is false then, so the
        // scroller is only used while the fragment is on screen.
        if (isVisible()) {
            if (!isVisibleToUser) {
                pagerController.stop();
            } else {
                pagerController.start();
            }
        }
    }

    public void refreshNews() {
        // Guards a call made before onAttach has injected the presenter.
        if (presenter != null) {
            presenter.loadNews();
        }
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Hides the error layout and shows the spinner before reloading, so the spinner shows
        // until the next result arrives.
        layoutNoConnection.setVisibility(View.GONE);
        showProgress();
        presenter.loadNews();
    }
}
