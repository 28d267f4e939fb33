package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.MyComboSaveInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCategory;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gives the combo builder its main and side products from the local catalogue and saves a built
 * combo for the user.
 */
public class MyComboConfiguratorPresenter {

    private final BusRegistry eventBus;
    private final InteractorScheduler executor;
    private final MyComboSaveInteractor saveInteractor;
    private final UserProfileRepository userProfile;
    private final DeviceIdProvider deviceIdProvider;
    private MyComboConfiguratorView view;

    @Inject
    public MyComboConfiguratorPresenter(BusRegistry eventBus,
                                        InteractorScheduler executor,
                                        MyComboSaveInteractor saveInteractor,
                                        UserProfileRepository userProfile,
                                        DeviceIdProvider deviceIdProvider) {
        this.eventBus = eventBus;
        this.executor = executor;
        this.saveInteractor = saveInteractor;
        this.userProfile = userProfile;
        this.deviceIdProvider = deviceIdProvider;
    }

    public void attachView(MyComboConfiguratorView view) {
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

    public void loadPrincipales(int categoryId) {
        CategoryData category = loadCategory(categoryId);
        if (category != null) {
            view.showPrincipales(category);
        } else {
            view.showError();
        }
    }

    public void loadComplementos(int categoryId) {
        CategoryData category = loadCategory(categoryId);
        if (category != null) {
            view.showComplementos(category);
        } else {
            view.showError();
        }
    }

    /**
     * The combo is sent as product ids, the main product first and then the sides; count is the
     * number of products on the tray.
     */
    public void saveCombo(String name, ArrayList<ProductData> principals, ArrayList<ProductData> complements, int count) {
        int[] ids = new int[count];
        int index = 0;
        for (ProductData product : principals) {
            if (index < count) {
                ids[index++] = product.getId();
            }
        }
        for (ProductData product : complements) {
            if (index < count) {
                ids[index++] = product.getId();
            }
        }
        view.showLoading();
        saveInteractor.setSaveParams(getUserId(), deviceIdProvider.getDeviceId(),
                FirebaseInstanceId.getInstance().getToken(), name, ids);
        executor.submit(true, new BusInteractor[]{saveInteractor});
    }

    /**
     * A failed call carries no model; a model whose save the server refused shows the error too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyComboSaveResult result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (result.getData() != null && result.getData().isSuccess()) {
            view.showSavedList();
        } else {
            view.showError();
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
