/*
 * Fills a LoginActivity's injected fields: injectMembers casts the instance, injectFields takes
 * one object from each of the three providers, and the static setters write each one straight into
 * the activity, in the order presenter, tracker, consent helper.
 */
package unnamed;

import com.ralnotra.android.ui.user.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector {
  private Provider<LoginPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  private Provider<OneTrustHelper> oneTrustManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that isn't a LoginActivity.
    injectFields((LoginActivity) instance);
  }

  public void injectFields(LoginActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setMcdTracker(instance, mcdTrackerProvider.get());
    setOneTrustManager(instance, oneTrustManagerProvider.get());
  }

  public static void setPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setMcdTracker(LoginActivity instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }

  public static void setOneTrustManager(LoginActivity instance,
      OneTrustHelper oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }
}
