/*
 * Reads the stored profile on demand through UserProfileRepository and, while registered on the
 * bus, passes each successful UserProfileResult to the attached ProfileView on the main thread.
 * attachView has to come before resume, since an event arriving with no view attached would
 * dereference null.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The profile screen's header: the stored profile, and each fresh profile the server sends while
 * the screen is in front.
 */
public class ProfilePresenter {

    private BusRegistry eventBus;
    private UserProfileRepository userProfileRepository;
    private ProfileView view;

    @Inject
    public ProfilePresenter(BusRegistry eventBus, UserProfileRepository userProfileRepository) {
        this.eventBus = eventBus;
        this.userProfileRepository = userProfileRepository;
    }

    public void attachView(ProfileView view) {
        this.view = view;
    }

    public void resume() {
        // The guard lets resume run on every return to the screen without registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public UserProfileData getUser() {
        return userProfileRepository.loadProfile();
    }

    public UserProfileData getUserProfile() {
        return userProfileRepository.loadProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult result) {
        // Failed results and results without a profile are dropped, so the view keeps its last
        // profile.
        if (result.isSuccess() && result.getProfile() != null) {
            view.showUserProfile(result.getProfile());
        }
    }
}
