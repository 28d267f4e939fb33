/*
 * Hosts a pager holding one child offers fragment, wires the scan button to tracking and the scan
 * screen, and forwards page selections to that child. onCreateView binds the views through
 * ButterKnife and then builds the pager. A selectPage call that arrives before the child exists is
 * stored in pendingPage and replayed at the end of setupTabs. The Unbinder returned by the binding
 * is released in onDestroyView.
 */
package com.ralnotra.android.ui.offers;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;
import com.ralnotra.android.ui.scan.ScanRootActivity;
import com.ralnotra.android.widget.CustomViewPager;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.TabPagerAdapter;
import unnamed.TitledTab;

public class OffersTabFragment extends BaseFragment implements TitledTab {

    public static final String TAG = "OffersTabFragment";
    private MyMcDonaldsOffersFragment myMcDonaldsFragment;
    private TabPagerAdapter tabAdapter;
    /**
     * -1 means no page is waiting; any other value is a position passed to selectPage before the
     * child fragment existed.
     */
    private int pendingPage = -1;
    private Unbinder unbinder;

    @BindView(R.id.viewPagerOffer)
    CustomViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offers_layout_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }

    /**
     * Logs the tap and opens the scan screen. It then logs a second event through
     * AnalyticsTrackerImpl, only when a context is attached, since that tracker is built from it.
     */
    @OnClick(R.id.rlScan)
    void onClickScanner() {
        //Analitica
        TrackingEvents.trackEvent(getActivity(), "ofertas", "perfil", "scan");

        ScanRootActivity.start(getActivity());
        if (getContext() != null) {
            new AnalyticsTrackerImpl(getContext()).logEvent("navegacion", "promociones", "scan_ticket", "cta");
        }
    }

    /**
     * Initialize tabs
     */
    private void setupTabs() {
        myMcDonaldsFragment = MyMcDonaldsOffersFragment.newInstance();
        // getChildFragmentManager nests the page's fragment inside this fragment rather than the
        // activity.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabAdapter.addFragment(myMcDonaldsFragment, getString(R.string.national_offer), R.drawable.bordered_green_round_left_selector);
        viewPager.setAdapter(tabAdapter);
        tabAdapter.notifyTabsChanged();
        // Replays an early selection. pendingPage is reset before selectPage runs, so the stored
        // value is used once: selectPage(3) before onCreateView leaves pendingPage at 3, and here
        // it goes back to -1 while 3 reaches the child.
        if (pendingPage != -1) {
            int page = pendingPage;
            pendingPage = -1;
            selectPage(page);
        }
    }

    /**
     * Select a specific page
     *
     * @param position page to select
     */
    public void selectPage(int position) {
        // The position goes to the child's selectOffer, not to the pager, which holds a single
        // page.
        if (myMcDonaldsFragment != null) {
            myMcDonaldsFragment.selectOffer(position);
        } else {
            pendingPage = position;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding prevents a second unbind, which the binding rejects
        // with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingEvents.trackScreen(getActivity(), "Ofertas");
    }

    @Override
    public String getTitle() {
        return "my diner";
    }

}
