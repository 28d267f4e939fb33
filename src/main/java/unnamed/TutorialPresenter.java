/*
 * Chooses how tutorial data reaches the view and reports tutorial status: special-type data goes
 * to the view whole, and any other has its screens sorted first and sent as a list. Status updates
 * are submitted as an interactor, and the view is told at once.
 */
package unnamed;

import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.domain.interactor.UpdateTutorialStatusInteractor;

import javax.inject.Inject;

public class TutorialPresenter {

    private InteractorScheduler executor;
    private TutorialView view;
    private UpdateTutorialStatusInteractor updateStatusInteractor;
    private UserProfileRepository session;

    @Inject
    public TutorialPresenter(InteractorScheduler executor, UpdateTutorialStatusInteractor updateStatusInteractor,
                             UserProfileRepository session) {
        this.executor = executor;
        this.updateStatusInteractor = updateStatusInteractor;
        this.session = session;
    }

    public void attachView(TutorialView tutorialView) {
        view = tutorialView;
    }

    public void handleTutorialData(TutorialData tutorialData) {
        if (tutorialData.isSpecialType()) {
            view.showTutorial(tutorialData);
        } else {
            // Sorting is done on the data before getScreens, so the view receives the screens in
            // sorted order.
            tutorialData.sortScreens();
            view.showScreens(tutorialData.getScreens());
        }
    }

    public void updateTutorialStatus(DeviceIdProvider idProvider, int tutorialId, int accept, int seen) {
        updateStatusInteractor.prepareRequest(idProvider, tutorialId, accept, seen);
        executor.submit(true, updateStatusInteractor);
        // Called right after submitting, not when the request finishes, so the view learns nothing
        // here of a failed update.
        view.onStatusUpdated();
    }
}
