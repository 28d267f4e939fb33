/*
 * Navigation targets and the update alert that SplashPresenter.checkSessionState chooses between.
 */
package unnamed;

public interface SplashView {

    void navigateToMain();

    void navigateToLanding();

    void navigateToTutorial();

    void showUpdateAlert();
}
