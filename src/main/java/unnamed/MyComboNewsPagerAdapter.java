/*
 * Supplies the pager's pages: getCount gives the number of addresses, and getItem builds a new
 * page fragment for the address at that position.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnotra.android.ui.mycombo.news.MyComboNewsPageFragment;

import java.util.ArrayList;

/**
 * One page per combo news image, in the order of the addresses given.
 */
public class MyComboNewsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied, so later changes to this list change getCount and the pages
     * built afterwards.
     */
    private final ArrayList<String> urls;

    public MyComboNewsPagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return MyComboNewsPageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }
}
