/*
 * Screen callbacks that the offer detail presenter calls. onRetry comes from OnRetryListener and
 * is the presenter's fallback when no offer can be shown.
 */
package unnamed;

import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.data.tutorial.TutorialData;

public interface PlanMcNificoOfferDetailView extends OnRetryListener {

    void showOffer(PlanMcNificoOfferData offer, boolean tutorialShown);

    void showOfferDate(String date);

    void showOfferDescription(String description);

    void showServiceError();

    void showLoading();

    void hideLoading();

    void showOfferUnavailable();

    void showErrorMessage();

    void showTutorial(int tutorialId, TutorialData tutorial);

    void closeTutorial();
}
