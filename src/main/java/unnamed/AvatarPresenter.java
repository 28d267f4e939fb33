package unnamed;

import com.ralnotra.android.domain.interactor.SetPhotoInteractor;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's avatar: shows the stored profile on each resume and uploads a new photo (or, with no
 * file, removes the current one).
 */
public class AvatarPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private SetPhotoInteractor setPhotoInteractor;
    private UserProfileRepository userProfileRepository;
    private AvatarView view;

    @Inject
    public AvatarPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                           SetPhotoInteractor setPhotoInteractor, UserProfileRepository userProfileRepository) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.setPhotoInteractor = setPhotoInteractor;
        this.userProfileRepository = userProfileRepository;
    }

    public void attachView(AvatarView view) {
        this.view = view;
    }

    public void onResume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        view.onProfileLoaded(userProfileRepository.isLoggedIn() ? userProfileRepository.loadProfile() : null);
    }

    public void onPause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * A null file removes the current photo.
     */
    public void uploadPhoto(File file) {
        setPhotoInteractor.setPhotoFile(file);
        interactorRunner.submitAll(setPhotoInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetPhotoResult result) {
        // A failed upload leaves the avatar as it was.
        if (result.isSuccess()) {
            view.onPhotoUrlReceived(result.getData());
        }
    }
}
