/*
 * Callbacks the onboarding presenter uses to show legal terms and navigate.
 */
package unnamed;

import com.ralnotra.android.ui.user.legal.LegalEnum;

import java.util.List;

public interface WelcomeOnboardingView {

    void showLegalList(List<LegalEnum> legalList);

    void showLoadError();

    void goToNextScreen();

    void finishWithResult();
}
