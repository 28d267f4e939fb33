package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Turns the tab at one position into a plain indicator dot: the title is removed so only the
 * layout's tab background marks the page.
 */
public class TabIndicatorSetter extends TabIndicatorBase {

    private final TabLayout tabLayout;
    private final int position;

    public TabIndicatorSetter(TabLayout tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }

    /**
     * Does nothing when the tab layout has fewer tabs than this position.
     */
    @Override
    public void apply() {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(null);
        }
    }
}
