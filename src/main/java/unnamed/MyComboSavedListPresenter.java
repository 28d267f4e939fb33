package unnamed;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.MyComboGetInteractor;
import com.ralnotra.android.domain.interactor.MyComboRemoveInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCategory;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the user's saved combos and deletes them. The combos' product ids are named through the
 * main and side categories of the local catalogue.
 */
public class MyComboSavedListPresenter {

    private final BusRegistry eventBus;
    private final InteractorScheduler executor;
    private final MyComboGetInteractor getInteractor;
    private final MyComboRemoveInteractor removeInteractor;
    private final UserProfileRepository userProfile;
    private final ConfigPreference configPreference;
    private MyComboSavedListView view;
    private CategoryData mainCategory;
    private CategoryData sideCategory;

    @Inject
    public MyComboSavedListPresenter(BusRegistry eventBus,
                                     InteractorScheduler executor,
                                     MyComboGetInteractor getInteractor,
                                     MyComboRemoveInteractor removeInteractor,
                                     UserProfileRepository userProfile,
                                     ConfigPreference configPreference) {
        this.eventBus = eventBus;
        this.executor = executor;
        this.getInteractor = getInteractor;
        this.removeInteractor = removeInteractor;
        this.userProfile = userProfile;
        this.configPreference = configPreference;
    }

    public void attachView(MyComboSavedListView view) {
        this.view = view;
    }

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
     * The categories are read now; the combos come back on the bus.
     */
    public void loadCombos(int mainCategoryId, int sideCategoryId) {
        mainCategory = loadCategory(mainCategoryId);
        sideCategory = loadCategory(sideCategoryId);
        getInteractor.setIdUser(getUserId());
        executor.submit(true, new BusInteractor[]{getInteractor});
    }

    public void deleteCombo(Integer comboId) {
        removeInteractor.setRemoveParams(getUserId(), comboId);
        executor.submit(true, new BusInteractor[]{removeInteractor});
    }

    /**
     * The promotion of the given id in the stored configuration, or null when there is none.
     */
    public ConfigPromoData getConfigPromo(String promoId) {
        ConfigData config = configPreference.getConfig();
        if (config != null && config.getPromos() != null) {
            for (ConfigPromoData promo : config.getPromos()) {
                if (promo != null && promoId.equals(promo.getId())) {
                    return promo;
                }
            }
        }
        return null;
    }

    /**
     * A failed download carries no list and shows the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyComboResult result) {
        if (view == null) {
            return;
        }
        if (result.getData() != null) {
            view.showCombos(new ArrayList<>(result.getData()), mainCategory, sideCategory);
        } else {
            view.showErrorDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyComboRemoveResult result) {
        if (view == null) {
            return;
        }
        if (result.getData() != null) {
            view.reloadCombos();
        } else {
            view.showErrorDialog();
        }
    }

    /**
     * A category with its products from the local catalogue that the products section stores, or
     * null when it has no category with this id.
     */
    private CategoryData loadCategory(int categoryId) {
        PersistCategory category = PersistCategory.retrieveCategoryByID(categoryId);
        return category == null ? null : PersistCategoryConverter.toCategoryData(category);
    }

    /**
     * The logged user's id, or null for a guest.
     */
    private String getUserId() {
        UserProfileData profile = userProfile.loadProfile();
        return profile != null ? profile.getProfileId() : null;
    }
}
