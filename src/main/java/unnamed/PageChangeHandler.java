package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Tells a user's swipes apart from programmatic page changes and wraps the pager at either end.
 */
public class PageChangeHandler implements ViewPager.OnPageChangeListener {

    private boolean userSwiping;
    private boolean pendingReset;
    private int lastState;
    private ViewPager viewPager;

    public PageChangeHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pendingReset) {
            pendingReset = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // track user swipe vs paged programatically
        if (!userSwiping && state == ViewPager.SCROLL_STATE_DRAGGING) {
            userSwiping = true;
            pendingReset = true;
            // Flags the adapter so the next tab selection is tracked as a click, not as an
            // automatic view.
            setUserSwiping();
        } else {
            userSwiping = false;
        }

        // The last index comes from the adapter's count, not from the attached child views.
        int num = viewPager.getAdapter().getCount() - 1;
        int currentItem = viewPager.getCurrentItem();

        // at either end, a drag (1) that settles to idle (0) wraps to the other end
        if (currentItem == num || currentItem == 0) {
            // lastState only updates while on an end page. A drag must therefore start and settle
            // there to trigger the wrap.
            int tmp = lastState;
            lastState = state;
            if (tmp == 1 && lastState == 0) {
                viewPager.setCurrentItem(currentItem != 0 ? 0 : num);
            }
        }
    }

    private void setUserSwiping() {
        // The pager's adapter is assumed to be a NewsPagerAdapter.
        NewsPagerAdapter adapter = (NewsPagerAdapter) viewPager.getAdapter();
        if(adapter != null){
            adapter.setClickTracking(true);
        }
    }
}
