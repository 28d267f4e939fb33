/*
 * Injects WelcomeOnboardingPresenter into WelcomeOnboardingActivity: injectMembers calls
 * injectPresenter, which takes one value from the provider and writes it to the activity through
 * the static setter.
 */
package unnamed;

import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeOnboardingActivity_MembersInjector implements MembersInjector<WelcomeOnboardingActivity> {
  private Provider<WelcomeOnboardingPresenter> presenterProvider;

  public WelcomeOnboardingActivity_MembersInjector(
      Provider<WelcomeOnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelcomeOnboardingActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(WelcomeOnboardingActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(WelcomeOnboardingActivity instance,
      WelcomeOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
