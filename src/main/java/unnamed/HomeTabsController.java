/*
 * Builds a five-page tabbed home on a ViewPager and keeps the TabLayout, the pager and a
 * TabSelectionListener in step. setup runs once after the constructor and before the other calls:
 * it fills the adapter, links the tabs to the pager, gives each tab a custom title-and-icon view
 * and then starts listening for tab changes. On each selection the pager moves, the tab views'
 * selected state flips, the keyboard is hidden and the listener receives the matching fragment.
 * References to the offers, delivery, products and for-you pages are kept in fields so callers can
 * reach those pages directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.delivery.DeliveryFragment;
import com.ralnotra.android.ui.forYou.ForYouFragment;
import com.ralnotra.android.ui.front.FrontFragment;
import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;
import com.ralnotra.android.ui.products.MainProductsFragment;
import com.ralnotra.android.widget.CustomViewPager;

import java.util.Timer;

public class HomeTabsController implements ViewPager.OnPageChangeListener {

    /**
     * Indexed by tab position in the same order as the pages added in createPages; both arrays
     * need an entry for every page.
     */
    private int[] tabIcons = {
            R.drawable.tab_news_selector,
            R.drawable.tab_offers_selector,
            R.drawable.tab_delivery_selector,
            R.drawable.tab_products_selector,
            R.drawable.tab_foryou_selector

    };

    private int[] tabTitles = {
            R.string.front_title,
            R.string.offers_title,
            R.string.delivery_title,
            R.string.products_title,
            R.string.tab_foryou_title
    };

    private TabSelectionListener tabSelectionListener;

    private TabLayout tabLayout;

    private TabPagerAdapter pagerAdapter;

    private CustomViewPager viewPager;

    private int selectedTab;

    private AppCompatActivity activity;

    private MyMcDonaldsOffersFragment offersFragment;

    private MainProductsFragment productsFragment;

    private DeliveryFragment deliveryFragment;

    private ForYouFragment forYouFragment;

    private Timer timer;

    public HomeTabsController(AppCompatActivity activity, CustomViewPager pager, TabLayout tabsLayout) {
        this.activity = activity;
        viewPager = pager;
        tabLayout = tabsLayout;
    }

    public void setup() {
        /*Create holder pages*/
        createPages();

        /*Link the View Pager to Tab Layout*/
        tabLayout.setupWithViewPager(viewPager);

        /*Configure the Tabs*/
        setupTabs();

        /*Set tab change listener*/
        tabLayout.addOnTabSelectedListener(tabChangeHandler);
    }


    private TabLayout.OnTabSelectedListener tabChangeHandler = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stored first so the getItem call below and later reads use the new position.
            selectedTab = tab.getPosition();
            viewPager.setCurrentItem(tab.getPosition());
            // getCustomView is only non-null after setupTabs has given each tab its view.
            tab.getCustomView().setSelected(true);

            // Returning to the first tab stops location tracking on the delivery page and tells
            // the listener to reset to position 0.
            if (selectedTab == 0) {
                refreshDelivery();

                tabSelectionListener.setTabPosition(0);
                tabSelectionListener.setCurrentPage(0);
            }

            hideKeyboard();

            if (tabSelectionListener != null) {
                tabSelectionListener.showFragment(pagerAdapter.getItem(selectedTab));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().setSelected(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    private void hideKeyboard() {
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void refreshDelivery() {
        if (deliveryFragment != null) {
            deliveryFragment.stopTrackingLocation();
        }
    }


    private void createPages() {
        // With five pages, a limit of 5 keeps every page within range of any current position, so
        // the fragments held in fields stay alive when off screen.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        // These pages are created up front so hasOffersTab and refreshOffers can reach them.
        offersFragment = MyMcDonaldsOffersFragment.newInstance();
        forYouFragment = ForYouFragment.newInstance();
        productsFragment = MainProductsFragment.newInstance();
        deliveryFragment = new DeliveryFragment();
        // The first page is keyed by FrontFragment.TAG instead of a tab title; its visible label
        // still comes from tabTitles[0] in createTabView.
        pagerAdapter.addFragment(FrontFragment.newInstance(), FrontFragment.TAG);
        pagerAdapter.addFragment(offersFragment, activity.getString(tabTitles[1]));
        pagerAdapter.addFragment(deliveryFragment, activity.getString(tabTitles[2]));
        pagerAdapter.addFragment(productsFragment, activity.getString(tabTitles[3]));
        pagerAdapter.addFragment(forYouFragment, activity.getString(tabTitles[4]));
        viewPager.setAdapter(pagerAdapter);
        // The controller also hears page swipes itself, on top of the tab listener added in setup.
        viewPager.addOnPageChangeListener(this);
    }

    private void setupTabs() {
        // Tab count comes from the adapter through setupWithViewPager, so this must run after the
        // pager is linked.
        for (int position = 0; position < tabLayout.getTabCount(); position++) {
            createTabView(position);
        }
        selectFirstTab();
    }

    private void selectFirstTab() {
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    private void createTabView(int tabPosition) {

        // Inflated without a parent; setCustomView then attaches it to the tab.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_layout_item, null);
        TextView textTab = (TextView) tabView.findViewById(R.id.textTab);
        textTab.setText(activity.getResources().getString(tabTitles[tabPosition]));
        ImageView imageTab = (ImageView) tabView.findViewById(R.id.imageTab);
        imageTab.setImageResource(tabIcons[tabPosition]);
        tabLayout.getTabAt(tabPosition).setCustomView(tabView);

    }

    public void setListener(TabSelectionListener listener) {
        tabSelectionListener = listener;
    }

    /**
     * True once createPages has built the offers page and at least two tabs exist; refreshOffers
     * relies on it so it never reaches a missing fragment.
     */
    public boolean hasOffersTab() {
        if (tabLayout != null && tabLayout.getTabCount() >= 2 && offersFragment != null) {
            return true;
        } else {
            return false;
        }
    }

    public void refreshOffers(int idOffer) {
        if (hasOffersTab()) {
            offersFragment.selectOffer(idOffer);
        }
    }

    public boolean hasForYouTab() {
        if (tabLayout != null && tabLayout.getTabCount() >= 3 && forYouFragment != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        onPageChangedInternal(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void selectFirstPage() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Reads the position from the tab layout rather than from selectedTab.
     */
    public Fragment getCurrentPage() {
        return pagerAdapter.getItem(tabLayout.getSelectedTabPosition());
    }

    public Fragment getPage(int position) {
        return pagerAdapter.getItem(position);
    }

    /**
     * The null check turns repeated calls into no-ops; the reference is dropped because a
     * cancelled Timer cannot schedule new tasks.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void onPageChangedInternal(int newPosition) {

    }

    /**
     * Callbacks for tab changes; setTabPosition and setCurrentPage are only called with 0, for the
     * first tab.
     */
    public interface TabSelectionListener {
        void setCurrentPage(final int position);

        void showFragment(Fragment fragment);

        void setTabPosition(final int position);
    }
}
