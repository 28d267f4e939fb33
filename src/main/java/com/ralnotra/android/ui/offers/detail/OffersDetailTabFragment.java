/*
 * Shows a list of offers as swipeable pages with a tab strip and reports each viewed offer to
 * analytics. newInstance stores the offers, start page, tab position and tracking bundle in the
 * arguments. onCreateView binds the views, then loadArguments filters the offers, builds the pager
 * through showOffers and jumps to the start page. A page-change listener tracks each selected page
 * and pauses playback in the current page fragment during swipes. An event with value 0 rebuilds
 * the adapter from the kept list, and activating an offer locks swiping and hides the tabs.
 */
package com.ralnotra.android.ui.offers.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.LockableViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.IntHolder;
import unnamed.OfferPagerAdapter;
import unnamed.TextHelper;
import org.greenrobot.eventbus.Subscribe;

public class OffersDetailTabFragment extends BaseFragment implements OfferDetailItemFragment.OnOfferActivatedListener {

    /**
     * Argument keys. The value of tabPositionKey is also removed from the tracking bundle in
     * trackPromotion.
     */
    private static String offersDataKey = "OFFERS_DATA_KEY";
    private static String currentItemIndexKey = "CURRENT_ITEM_INDEX_KEY";
    private static String tabPositionKey = "TAB_POSITION";
    private static String trackingParamsKey = "TRACKING_PARAMS_KEY";

    @Inject
    public AnalyticsTracker mcdTracker;

    private OfferPagerAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    LockableViewPager viewPager;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    private Bundle trackingParams;
    private List<OfferData> offers;
    private int currentItem;
    private int tabPosition;
    private CustomDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the tracker is set before onCreateView can send the first
        // event.
        getAppComponent().inject(this);
    }

    /**
     * Offers are copied into an ArrayList because Bundle only stores parcelable lists as
     * ArrayList. trackingParams is kept in the arguments, loaded by loadArguments, and
     * trackPromotion reads it.
     */
    public static OffersDetailTabFragment newInstance(List<OfferData> offersData, int position, int tabPosition, Bundle trackingParams) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(offersDataKey, new ArrayList<>(offersData));
        args.putInt(currentItemIndexKey, position);
        args.putInt(tabPositionKey, tabPosition);
        args.putBundle(trackingParamsKey, trackingParams);

        OffersDetailTabFragment fragment = new OffersDetailTabFragment();
        fragment.setArguments(args);
        // Also set on the field directly. loadArguments later reassigns it from the arguments,
        // which Android restores when the fragment is recreated.
        fragment.trackingParams = trackingParams;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_detail_tab, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because showOffers and showPage use viewPager and
        // tabLayout.
        loadArguments();

        return view;
    }

    private void loadArguments() {
        List<OfferData> screenOffers = getArguments().getParcelableArrayList(offersDataKey);
        List<OfferData> list = new ArrayList<>();

        // Only offers with an id are shown as pages
        for (OfferData offer : screenOffers) {
            // With offers A, B (no id) and C, the pager gets two pages, A and C.
            if (offer.getOfferId() != null) {
                list.add(offer);
            }
        }

        // The defaults apply only when a key is absent: start page 0 and tab position 1.
        currentItem = getArguments().getInt(currentItemIndexKey, 0);
        tabPosition = getArguments().getInt(tabPositionKey, 1);
        trackingParams = getArguments().getBundle(trackingParamsKey);

        showOffers(list);
        showPage(currentItem);

        // A start page of 0 is tracked here directly. Other start pages are left to the
        // page-selection callback. This uses the filtered offer list.
        if (currentItem == 0) {
            trackPromotion(0, list);
        }
    }

    public void showOffers(List<OfferData> list) {
        offers = list;
        pagerAdapter = new OfferPagerAdapter(getChildFragmentManager(), tabLayout, list, true, tabPosition, this);

        enableSwipe();

        // With a single offer the tab strip is made invisible but keeps its space.
        // onOfferActivated instead removes it from the layout with GONE.
        if (list.size() == 1) {
            tabLayout.setVisibility(View.INVISIBLE);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page callbacks can arrive after the fragment has left its activity. In that case
                // tracking is skipped.
                if (getActivity() != null) {
                    trackPromotion(position, list);
                }
            }

            // Stop the current page's playback as soon as the user swipes away from it
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pagerAdapter.getCurrentFragment().isPlaying()) {
                    pagerAdapter.getCurrentFragment().pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Also pauses when the pager starts settling after the user lifts a finger.
                if (pagerAdapter.getCurrentFragment().isPlaying() && state == ViewPager.SCROLL_STATE_SETTLING) {
                    pagerAdapter.getCurrentFragment().pause();
                }
            }
        });

        // Done after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fills the tracking bundle with the offer at position and sends one screen view. The three
     * removed keys are never sent with the event. PROMOTION_INFO is 1-based, so position 0 gives
     * "oferta_1". The bundle is changed in place, and each call overwrites the previous page's
     * values. If position is outside the list, only PROMOTION_INFO is written and nothing is sent.
     */
    private void trackPromotion(int position, List<OfferData> list) {
        trackingParams.remove("OFFER_DATA_KEY");
        trackingParams.remove("CURRENT_POSITION_KEY");
        trackingParams.remove(tabPositionKey);

        trackingParams.putString(AnalyticsParams.PROMOTION_INFO.getEvent(), "oferta_" + (position + 1));

        if (position < list.size()) {
            trackingParams.putString(AnalyticsParams.PROMOTION_NAME.getEvent(), TextHelper.removeAccents(list.get(position).getSubtitle()));
            trackingParams.putString(AnalyticsParams.PROMOTION_CATEGORY.getEvent(), TextHelper.removeAccents(list.get(position).getLongText()));
            trackingParams.putString(AnalyticsParams.PROMOTION_LEVEL.getEvent(), AppUtils.getTierName(list.get(position).getLoyaltyId()));
            // A missing alt price is sent as null. Otherwise dots become commas, so "4.50" is sent
            // as "4,50".
            trackingParams.putString(AnalyticsParams.PROMOTION_PRICE.getEvent(), list.get(position).getAltPrice() != null
                    ? list.get(position).getAltPrice().replace(".", ",") : null);
            trackingParams.putString(AnalyticsParams.PROMOTION_ID.getEvent(), list.get(position).getOfferId());

            mcdTracker.trackScreenView(getActivity(), trackingParams, "promocion_detalle", "ofertas");
        }
    }

    public void showPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntHolder position) {
        if (position.getValue() == 0) {
            // Events can arrive while the fragment is detached, and getChildFragmentManager needs
            // the fragment attached.
            if (!isAdded() || getActivity() == null) {
                return;
            }

            pagerAdapter = new OfferPagerAdapter(getChildFragmentManager(), tabLayout, offers, true, tabPosition, this);
            viewPager.setAdapter(pagerAdapter);
            showPage(currentItem);
        }
    }

    /**
     * True only when a current page exists, has video and is playing.
     */
    public boolean isPlaybackActive() {
        return pagerAdapter.getCurrentFragment() != null && pagerAdapter.getCurrentFragment().hasVideo()
            && pagerAdapter.getCurrentFragment().isPlaying();
    }

    public void enableSwipe() {
        viewPager.setSwipeable(true);
    }

    public void disableSwipe() {
        viewPager.setSwipeable(false);
    }

    @Override
    public void onOfferActivated() {
        disableSwipe();
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * A new dialog is built only when none is showing, so repeated calls never stack dialogs. The
     * last dialog built is kept for that check.
     */
    void showDialog(int title, int message) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = CustomDialog.builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .create();
            dialog.show();
        }
    }
}
