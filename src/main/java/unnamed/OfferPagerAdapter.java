/*
 * Pages offer detail fragments, one per offer with a non-null id, all built in the constructor and
 * kept for the adapter's life. Skipped offers still advance index, so each fragment keeps its
 * position in the original list, while pager positions count only kept offers. For example, items
 * [A, B without id, C] give pages 0 and 1 holding indexes 0 and 2. getCurrentFragment maps the tab
 * layout's selected position onto this list.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.offers.detail.OfferDetailItemFragment;

import java.util.ArrayList;
import java.util.List;

public class OfferPagerAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener {

    private final List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;

    public OfferPagerAdapter(FragmentManager fm, TabLayout tabLayout,
                             List<OfferData> items, boolean myMode, int tabSelected,
                             OfferDetailItemFragment.OnOfferActivatedListener onOfferActivatedListener) {
        super(fm);
        this.tabLayout = tabLayout;
        int index = 0;
        for (OfferData item : items) {
            if (item.getOfferId() != null) {
                OfferDetailItemFragment fragment = OfferDetailItemFragment.newInstance(item, myMode, index, tabSelected);
                fragment.setListener(onOfferActivatedListener);
                fragments.add(fragment);
            }
            index++;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public OfferDetailItemFragment getCurrentFragment() {
        try {
            // When no tab is selected the position is -1, and that or any out-of-range position
            // throws. Every exception here returns null, so callers must handle null.
            return (OfferDetailItemFragment) fragments.get(tabLayout.getSelectedTabPosition());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("OfferDetailTabFragment", "80");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
