/*
 * Connects the combo news screen to its download: loadNews hands the interactor to the scheduler,
 * and its MyComboNewsResult comes back through the bus on the main thread. The view must be
 * attached, and resume called, for the answer to reach the screen, because only a registered
 * presenter gets it and a missing view makes the handler do nothing.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.MyComboGetNewsInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the combo news images. Results arrive on the bus while the screen is resumed.
 */
public class MyComboNewsPresenter {

    private final BusRegistry eventBus;
    private final InteractorScheduler executor;
    private final MyComboGetNewsInteractor newsInteractor;
    private MyComboNewsView view;

    @Inject
    public MyComboNewsPresenter(BusRegistry eventBus, InteractorScheduler executor,
                                MyComboGetNewsInteractor newsInteractor) {
        this.eventBus = eventBus;
        this.executor = executor;
        this.newsInteractor = newsInteractor;
    }

    public void attachView(MyComboNewsView view) {
        this.view = view;
    }

    /**
     * The check lets resume run each time the screen returns without registering the presenter
     * twice.
     */
    public void resume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Returns at once; the interactor runs on the scheduler, and its result comes back only
     * through the bus handler below.
     */
    public void loadNews() {
        executor.submit(true, new BusInteractor[]{newsInteractor});
    }

    /**
     * A failed download carries no list and changes nothing on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyComboNewsResult result) {
        if (view != null && result.getData() != null) {
            // The list is copied before the view gets it, so the view and the result don't share
            // one list.
            view.showNews(new ArrayList<>(result.getData()));
        }
    }
}
