/*
 * Pager adapter that keeps three parallel lists: fragments, titles and tab backgrounds. They are
 * filled only through addFragment, which appends to all three at once, so one position indexes
 * each list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> backgrounds = new ArrayList<>();


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // 0 marks a page added without a background resource.
        backgrounds.add(0);
    }

    /**
     * Same as addFragment(fragment, title), with the drawable the page's tab is drawn on.
     */
    public void addFragment(Fragment fragment, String title, int backgroundRes) {
        addFragment(fragment, title);
        // Reuses the two-argument overload, then overwrites the 0 it just appended. With two pages
        // already present the size becomes 3, so index 2 is set.
        backgrounds.set(backgrounds.size() - 1, backgroundRes);
    }

    public int getTabBackground(int position) {
        return backgrounds.get(position);
    }

    /**
     * Tells the pager that pages were added since it was last drawn.
     */
    public void notifyTabsChanged() {
        // Pages added after the adapter is attached need this call. Without it, the ViewPager sees
        // a count that changed without notification and throws IllegalStateException.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
