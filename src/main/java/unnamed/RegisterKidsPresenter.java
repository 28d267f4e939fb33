package unnamed;

import android.text.TextUtils;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.domain.interactor.user.RegisterKidInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the user's children one at a time: name, birthday ("dd-MM") and avatar are checked,
 * then the child is sent and stored.
 */
public class RegisterKidsPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private RegisterKidInteractor registerKidInteractor;
    private RegisterKidsView view;
    /**
     * The child being sent; its name goes into the add-another question.
     */
    private KidData pendingKid;

    @Inject
    public RegisterKidsPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                                 RegisterKidInteractor registerKidInteractor) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.registerKidInteractor = registerKidInteractor;
    }

    public void attachView(RegisterKidsView view) {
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
     * Checks run in the order name, birthday, avatar and stop at the first missing one.
     */
    public void saveKid(KidData kidData) {
        if (TextUtils.isEmpty(kidData.getName())) {
            view.showNameError();
        } else if (TextUtils.isEmpty(kidData.getTag())) {
            view.showBirthdateError();
        } else if (kidData.getLevel() < 0) {
            view.showAvatarError();
        } else {
            pendingKid = kidData;
            view.showProgress();
            registerKidInteractor.setKidData(kidData);
            interactorRunner.submitAll(registerKidInteractor);
        }
    }

    /**
     * The child is left out: nothing is sent for it and the form stays for another one.
     */
    public void skipKids() {
        pendingKid = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterKidResult result) {
        view.hideProgress();
        if (result.isSuccess()) {
            String name = pendingKid != null ? pendingKid.getName() : "";
            pendingKid = null;
            view.showAddAnotherDialog(name);
        } else {
            view.showChildrenError();
        }
    }
}
