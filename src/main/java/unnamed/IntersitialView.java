/*
 * Screen actions the interstitial presenter calls while choosing between tutorial, promo and
 * moving on.
 */
package unnamed;

import com.ralnotra.android.data.tutorial.TutorialData;

public interface IntersitialView {

    String getTutorialId();

    void showTutorial(int mode, TutorialData tutorial);

    void showNextScreen();

    void showPromoScreen();

    void openMainScreen();

    void showErrorDialog();

}
