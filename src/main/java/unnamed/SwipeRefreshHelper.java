package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Wraps a screen's SwipeRefreshLayout: init() connects the pull gesture to the listener, and the
 * screen turns the spinner on and off while it loads.
 */
public class SwipeRefreshHelper {

    private final SwipeRefreshLayout layout;
    private SwipeRefreshLayout.OnRefreshListener listener;

    public SwipeRefreshHelper(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    /**
     * Called on each pull; set it before init().
     */
    public void setListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void init() {
        layout.setOnRefreshListener(listener);
    }

    public void startRefreshing() {
        layout.setRefreshing(true);
    }

    public void stopRefreshing() {
        layout.setRefreshing(false);
    }

    /**
     * True while the spinner shows, whether a pull or startRefreshing() turned it on.
     */
    public boolean isRefreshing() {
        return layout.isRefreshing();
    }
}
