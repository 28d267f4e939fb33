/*
 * Drives a family-menu screen. loadData shows loading and submits the family interactor, and the
 * outcome arrives on the event bus as a FamilyListResult or ErrorEvent, handled on the main
 * thread. Those events only reach the presenter between registerBus and unregisterBus, and setView
 * must come before any call that touches the view. handleItem picks one of four view actions from
 * an item's minAge value and keeps the item's name as the selected id.
 */
package unnamed;

import com.ralnotra.android.data.McFamilyData;
import com.ralnotra.android.domain.interactor.McFamilyInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyPresenter {

    private FamilyView view;
    /**
     * Codes compared with McFamilyData.getMinAge() in handleItem; any other value leads to no
     * action.
     */
    private final int TYPE_PAGE = 0;
    private final int TYPE_EMPTY = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_LINK = 3;
    private String selectedId = "";
    private BusRegistry eventBus;
    private InteractorScheduler interactorExecutor;
    private CacheScheduler familyRepository;
    private McFamilyInteractor familyInteractor;
    private UserProfileRepository sessionManager;

    @Inject
    public FamilyPresenter(BusRegistry eventBus, InteractorScheduler interactorExecutor,
                           CacheScheduler familyRepository, McFamilyInteractor familyInteractor, UserProfileRepository sessionManager) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.familyRepository = familyRepository;
        this.familyInteractor = familyInteractor;
        this.sessionManager = sessionManager;
    }

    public void setView(FamilyView view) {
        this.view = view;
    }

    public void loadData() {
        view.showLoading();
        interactorExecutor.submit(true, new BusInteractor[]{familyInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FamilyListResult event) {
        view.hideLoading();
        // A failed result only hides loading; a successful result with an empty list shows the
        // empty state.
        if (event.isSuccess() && event.getData() != null) {
            if (event.getData() != null
                    && !event.getData().isEmpty()) {
                view.showFamilies((List) event.getData());
            } else {
                view.showEmptyState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent event) {
        view.hideLoading();
        view.showNoConnection();
    }

    public void handleItem(McFamilyData item) {
        if (item != null) {
            // selectedId keeps its previous value when AppUtils.isNullOrEmpty reports the name as
            // empty.
            if (!AppUtils.isNullOrEmpty(item.getName())) {
                selectedId = item.getName();
            }

            // Example: minAge 2 opens the item in a web view, and minAge 3 opens its photo URL.
            switch (item.getMinAge()) {
                case TYPE_PAGE:
                    view.openHappyBirthday(item.getName());
                    break;
                case TYPE_EMPTY:
                    view.refreshContent();
                    break;
                case TYPE_ITEM:
                    view.openWebView(item);
                    break;
                case TYPE_LINK:
                    view.openUrl(item.getPhotoUrl());
                    break;
            }
        }
    }

    public void registerBus() {
        // The isRegistered check keeps a repeated call from registering this presenter a second
        // time.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    public void unregisterBus() {
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    public void updateLoginView() {
        if (sessionManager.isLoggedIn()) {
            view.openMyData();
        } else {
            view.openLogin();
        }
    }

    public String getSelectedId(){
        return selectedId;
    }

}
