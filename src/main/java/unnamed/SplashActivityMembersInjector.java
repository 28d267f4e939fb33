/*
 * Fills a SplashActivity's two injected fields: the constructor stores both providers,
 * injectMembers casts the instance, and injectFields takes one object from each provider, writing
 * the presenter and then the tracker through the static setters. The cast throws
 * ClassCastException for any other type.
 */
package unnamed;

import com.ralnotra.android.ui.splash.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector {
  private Provider<SplashPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((SplashActivity) instance);
  }

  public void injectFields(SplashActivity instance) {
    setSplashPresenter(instance, presenterProvider.get());
    setMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void setSplashPresenter(SplashActivity instance,
      SplashPresenter splashPresenter) {
    instance.mSplashPresenter = splashPresenter;
  }

  public static void setMcdTracker(SplashActivity instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
