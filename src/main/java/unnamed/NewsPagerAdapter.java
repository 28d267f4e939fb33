/*
 * Shows one NewsPageFragment per news item in a ViewPager and reports tab selections to an
 * analytics tracker. All fragments and tab indicators are built up front in the constructor.
 * bindTabs applies each indicator and makes this adapter the TabLayout's only selection listener.
 * A selection is logged as an automatic view event, unless setClickTracking(true) came before it;
 * then it is logged as a click and the flag is cleared.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.data.NewData;
import com.ralnotra.android.ui.front.news.NewsPageFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener {

    private final List<TabIndicatorSetter> tabItems = new ArrayList<>();
    private List<NewData> news = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private AnalyticsTracker tracker;
    private boolean clickTriggered;

    public NewsPagerAdapter(FragmentManager fm, TabLayout tabLayout, List<NewData> news, AnalyticsTracker tracker) {
        super(fm);
        this.tabLayout = tabLayout;
        this.news = news;
        this.tracker = tracker;
        int i = 0;
        for (NewData newData : news) {
            tabItems.add(new TabIndicatorSetter(this.tabLayout, i));
            // Fragments are created once here, and getItem returns these stored instances instead
            // of making new ones.
            fragments.add(NewsPageFragment.newInstance(news.get(i), i));
            i++;
        }
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.news.size();
    }

    public void bindTabs() {
        for (TabIndicatorBase tabItem : tabItems) {
            tabItem.apply();
        }
        // Clearing first removes any earlier listener, including one from a previous bindTabs
        // call, so each selection is tracked only once.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(!clickTriggered) {
            // Example: selecting the third tab sends the label "3", with "view_" followed by the
            // title with its accents removed.
            tracker.trackTypedEvent("carrusel", "view_"+TextHelper.removeAccents(String.valueOf(news.get(tab.getPosition()).getTitle())),
                    String.valueOf(tab.getPosition()+1), "automatic_events");
        }else{
            tracker.trackEvent2("carrusel", "click_"+ TextHelper.removeAccents(String.valueOf(news.get(tab.getPosition()).getTitle())),
                    String.valueOf(tab.getPosition()+1));
            setClickTracking(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setClickTracking(boolean value) {
        this.clickTriggered = value;
    }
}
