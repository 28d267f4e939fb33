/*
 * Turns a ViewPager's pages automatically: a java.util.Timer fires after 100 ms and then every
 * 6000 ms, and each tick posts pageSwitcher to a Handler made in start(), so the page change runs
 * on that Handler's thread rather than the timer thread. The first tick shows page 0 and later
 * ticks step one page forward. stop() cancels the timer and stores the current page.
 */
package unnamed;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class AutoPageScroller {

    private Timer timer;
    private ViewPager viewPager;
    private int currentPage = -1;
    private boolean firstRun = true;


    public AutoPageScroller(ViewPager viewPager){
        this.viewPager = viewPager;
    }

    private Runnable pageSwitcher = new Runnable() {
        @Override
        public void run() {
            if( currentPage != -1 ){
                viewPager.setCurrentItem(currentPage);
            }else if(firstRun){
                viewPager.setCurrentItem(0);
                firstRun = false;
            }else if (viewPager != null && viewPager.getAdapter() != null) {
                // Example: with 5 pages, item 4 wraps to 0 and item 2 goes to 3; false turns off
                // the smooth scroll.
                viewPager.setCurrentItem(viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 ? 0
                        : viewPager.getCurrentItem() + 1, false);
            }
        }
    };

    public void start() {
        // new Handler() binds to the calling thread's Looper, so start() must run on a thread that
        // has one, normally the main thread.
        final Handler handler = new Handler();
        currentPage = -1;
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() { handler.post(pageSwitcher); }
        };
        timer.schedule(task, 100, 6000);
    }

    public void stop() {
        if(timer != null) {
            timer.cancel();
            timer = null;
            currentPage = viewPager.getCurrentItem();
        }
    }
}
