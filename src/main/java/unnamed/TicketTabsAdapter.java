package unnamed;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the ticket screen, each with an icon and a title on its tab. Tab changes are reported
 * by position.
 */
public class TicketTabsAdapter extends FragmentPagerAdapter {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final TabLayout tabLayout;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnTabSelectedListener listener;

    public TicketTabsAdapter(FragmentManager fm, TabLayout tabLayout) {
        super(fm);
        this.tabLayout = tabLayout;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void addTab(Fragment fragment, @DrawableRes int iconRes, String title) {
        fragments.add(fragment);
        icons.add(iconRes);
        titles.add(title);
    }

    /**
     * Puts the icons on the tabs and starts reporting tab changes; call it after the TabLayout
     * was set up with the pager.
     */
    public void setupTabViews() {
        for (int i = 0; i < tabLayout.getTabCount() && i < icons.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(icons.get(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                notifySelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects the tab and reports it, even when it already was the selected one.
     */
    public void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        notifySelected(position);
    }

    public String getCurrentTitle() {
        int position = tabLayout.getSelectedTabPosition();
        return position >= 0 && position < titles.size() ? titles.get(position) : "";
    }

    private void notifySelected(int position) {
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
