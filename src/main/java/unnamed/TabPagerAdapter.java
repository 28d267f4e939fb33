package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * titles and fragments are parallel lists with addFragment as the only writer, so position i in
 * both always refers to the same page.
 */
public class TabPagerAdapter extends nd {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();


    public TabPagerAdapter(na fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Returns the title that was added together with the fragment at this position.
     */
    @Override
    public CharSequence b(int position) {
        return titles.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

}
