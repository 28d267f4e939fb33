/*
 * Drives the optional registration step: it shows a restaurant stored for a signed-out user,
 * remembers a chosen restaurant and saves kid details onto the stored profile. saveProfile loads
 * the profile, adds the kid count, the kids and any chosen restaurant, shows loading and submits
 * the update interactor. The result returns on the bus, where either a UserProfileIndexResult or
 * an ErrorEvent hides the loading. The view must be set and the bus registered before saveProfile,
 * or the result is not received.
 */
package unnamed;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterOptionalPresenter {

    private InteractorScheduler interactorExecutor;
    private UpdateProfileInteractor updateProfileInteractor;
    private BusRegistry eventBus;
    private RegisterOptionalView view;
    private UserProfileRepository userDataDelegate;
    private UserProfileRestaurantData restaurant;
    private NotLoggedRestaurantPreference restaurantManager;

    @Inject
    public RegisterOptionalPresenter(BusRegistry eventBus, InteractorScheduler interactorExecutor, UpdateProfileInteractor updateProfileInteractor, UserProfileRepository userDataDelegate, NotLoggedRestaurantPreference restaurantManager) {
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.updateProfileInteractor = updateProfileInteractor;
        this.userDataDelegate = userDataDelegate;
        this.restaurantManager = restaurantManager;
    }

    public void setView(RegisterOptionalView view) {
        this.view = view;
    }

    public void loadRestaurant() {
        RestaurantData restaurantData = restaurantManager.load();
        // A null result or a restaurant id of -1 both count as no restaurant, and nothing is
        // shown.
        if(restaurantData != null && restaurantData.getRestaurantId().intValue() != -1) {
            view.showRestaurant(restaurantData);
        }
    }

    public void registerBus() {
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public void unregisterBus() {
        // Unlike registerBus, this checks nothing first, so a call without a prior registration is
        // left to the bus to handle.
        this.eventBus.unregister(this);
    }

    /**
     * Only the restaurant's id text is kept, with 0 as the second value; a later call replaces the
     * earlier choice.
     */
    public void setRestaurant(RestaurantData restaurant){
        this.restaurant = new UserProfileRestaurantData(
                restaurant.getRestaurantIdText(),
                0);
    }

    public void saveProfile(int kidCount, List<KidData> kids){
        // loadProfile must return a profile, which is changed in place and then handed to the
        // interactor.
        UserProfileData userProfileData = userDataDelegate.loadProfile();
        userProfileData.setKidCount(kidCount);
        userProfileData.setKids(kids);
        // A restaurant is added only after setRestaurant has been called.
        if(restaurant != null) {
            userProfileData.addRestaurant(restaurant);
        }
        view.showLoading();
        updateProfileInteractor.setUserProfileData(userProfileData);
        interactorExecutor.submitAll(new BusInteractor[]{updateProfileInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileIndexResult event) {
        view.hideLoading();
        // On success onUserTextClicked is called; a failed result and an ErrorEvent both end in
        // showError.
        if (event.isSuccess()) {
            view.onUserTextClicked();
        }else{
            view.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent usrEvent) {
        view.hideLoading();
        view.showError();
    }

}
