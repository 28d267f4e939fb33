/*
 * Loads news through an interactor whose logged-in flag is taken from the session. The NewsResult
 * then arrives on the main thread through the event bus while the presenter is registered. The
 * first visible item becomes the featured news: its image URL goes to showTitle, and it is removed
 * from a copy of the list before the rest is passed to showList. updateFeaturedView later shows
 * that stored item, with a favourite state that depends on login.
 */
package unnamed;

import com.ralnotra.android.data.NewData;
import com.ralnotra.android.domain.interactor.NewDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsPresenter {

    private NewsView view;
    private NewData featuredNews;
    private List<NewData> newsList;
    private BusRegistry eventBus;
    private InteractorScheduler interactorExecutor;
    private UserProfileRepository sessionManager;
    private NewDataInteractor newsInteractor;


    @Inject
    public NewsPresenter(BusRegistry eventBus, InteractorScheduler interactorExecutor,
                         UserProfileRepository sessionManager, NewDataInteractor newsInteractor) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.sessionManager = sessionManager;
        this.newsInteractor = newsInteractor;

    }

    public void setView(NewsView view) {
        this.view = view;
    }

    public void register() {
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    public void unregister() {
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    public void loadNews() {
        // Without a session manager the interactor is treated as logged out.
        if (sessionManager != null) {
            newsInteractor.setLogged(sessionManager.isLoggedIn());
        } else {
            newsInteractor.setLogged(false);
        }
        interactorExecutor.submitAll(new BusInteractor[]{newsInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsResult event) {
        view.showLoading();
        // A loaded flag shows the empty state first; a result that has neither that flag nor any
        // items shows an error.
        if (event.getLoaded()) {
            view.showEmpty();
        } else if (event.hasItems()) {
            newsList = (List) event.getData();
            // Working on a copy lets the featured item be removed without changing the list the
            // event handed over.
            newsList = copyNewsList();
            NewData featuredNewData = selectFeatured(newsList);
            if (featuredNewData != null) {
                // List.remove takes out the first element equal to the featured item.
                newsList.remove(featuredNewData);
            }

            view.showList(newsList);

        } else {
            view.showError();
        }
    }

    private NewData selectFeatured(List<NewData> newsList) {
        featuredNews = findFeatured(newsList);
        if (featuredNews != null) {
            view.showTitle(featuredNews.getImageUrl());
            view.showLoading();
        } else {
            view.showLoading();
            view.showEmptyFeatured();
        }
        return featuredNews;
    }

    /**
     * Returns the first item whose isVisible is true, or null when there is none, which includes
     * an empty list.
     */
    private NewData findFeatured(List<NewData> newsList) {
        NewData newsCandidate = null;
        for (NewData oldNew : newsList) {
            if (oldNew.isVisible()) {
                newsCandidate = oldNew;
                break;
            }
        }
        return newsCandidate;
    }

    private ArrayList<NewData> copyNewsList() {
        ArrayList<NewData> newsListCopy = new ArrayList<>();
        for (NewData newsItem : newsList) {
            newsListCopy.add(newsItem);
        }
        return newsListCopy;
    }

    public void updateFeaturedView() {
        // Does nothing until a NewsResult has chosen a featured item; a later result with no
        // visible item resets it to null.
        if (featuredNews != null) {
            if (sessionManager.isLoggedIn()) {
                view.showFavorite(featuredNews.getTitle());
            } else {
                view.hideFavorite(featuredNews.getTitle());
            }
            view.markViewed(featuredNews.getTitle());

            view.showFeatured(featuredNews);
        }
    }


}
