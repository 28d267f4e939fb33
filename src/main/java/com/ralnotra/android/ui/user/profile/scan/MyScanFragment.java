/*
 * Hosts two tabs in a ViewPager through TicketTabsAdapter: camera ticket scanning and a manual
 * ticket form. Each tab selection index is forwarded to the host through ScanListener. Views are
 * bound and tabs built in onCreateView, where ScanHelper and TicketHelper are also created and
 * initialised against the activity. onViewCreated then selects the first tab and logs the screen.
 * The host may leave ScanListener unimplemented: the failed cast is only logged, and selections
 * are then dropped.
 */
package com.ralnotra.android.ui.user.profile.scan;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.scan.ScanRootFragment;
import com.ralnotra.android.ui.user.profile.scan.camera.ScanTicketFragment;
import com.ralnotra.android.ui.user.profile.scan.formulary.FormularyTicketFragment;

import unnamed.TrackingEvents;
import unnamed.ScanHelper;
import unnamed.TicketHelper;
import unnamed.TicketTabsAdapter;

public class MyScanFragment extends BaseFragment implements TicketTabsAdapter.OnTabSelectedListener {

    public static final String TAG = ScanRootFragment.class.getSimpleName();

    @BindView(R.id.viewPagerScan)
    ViewPager viewPager;

    @BindView(R.id.tabsScan)
    TabLayout tabLayout;

    private TicketTabsAdapter tabsAdapter;

    private ScanHelper scanHelper;

    private TicketHelper ticketHelper;

    private ScanListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // On failure listener stays null, which is why onTabSelected checks it.
            listener = (ScanListener) context;
        } catch (ClassCastException e) {
            Log.e("CallbackFindStrongestBeacon", context.toString()
                    + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    public static Fragment newInstance() {
        MyScanFragment myScanFragment = new MyScanFragment();
        return myScanFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scan_fragment, container, false);
        ButterKnife.bind(this, rootView);

        setupTabs();

        scanHelper = new ScanHelper(getActivity());
        scanHelper.init();

        ticketHelper = new TicketHelper(getActivity());
        ticketHelper.init();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after setupTabs in onCreateView, so the adapter exists. Index 0 is the camera
        // tab, because it is added first.
        tabsAdapter.selectTab(0);
        TrackingEvents.logScreen(getActivity(), "Scan");
    }

    /**
     * Order matters here. The selection listener is set before tabs are added, the adapter is set
     * on the pager before setupWithViewPager, and setupTabViews runs last, after the TabLayout's
     * tabs have been created.
     */
    private void setupTabs( ) {
        tabsAdapter = new TicketTabsAdapter(getChildFragmentManager( ), tabLayout);
        tabsAdapter.setOnTabSelectedListener( this );
        // Tab positions follow add order: 0 is camera scan and 1 is the manual form. These are the
        // indices passed to onPageSelected.
        tabsAdapter.addTab( ScanTicketFragment.newInstance( ), R.drawable.tab_scan_camera, getString(R.string.profile_my_tickets_scan) );
        tabsAdapter.addTab( FormularyTicketFragment.newInstance( ), R.drawable.tab_scan_keyboard, getString(R.string.profile_my_tickets_manual_ticket) );
        viewPager.setAdapter( tabsAdapter );
        tabLayout.setupWithViewPager( viewPager );
tabsAdapter.setupTabViews();
    }

    @Override
    public void onTabSelected( int position ) {
        if ( null != listener ) {
            listener.onPageSelected( position );
        }
    }

    /**
     * tabsAdapter is null until onCreateView runs, so calling this earlier throws
     * NullPointerException.
     */
    public String getCurrentTitle( ) {
        return tabsAdapter.getCurrentTitle();
    }

    public interface ScanListener {
        void onPageSelected( int position );
    }
}
