/*
 * Fills a DeeplinkActivity's presenter and tracker fields from two providers. injectMembers casts
 * its raw Object argument, so any other type throws ClassCastException. Each call asks both
 * providers again, so whether the same instances return depends on how they are scoped. The static
 * setters write the fields directly from another package, so both fields must stay public.
 */
package unnamed;

import com.ralnotra.android.ui.deeplink.DeeplinkActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkActivityMembersInjector implements MembersInjector {
  private Provider<DeepLinkHandler> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public DeeplinkActivityMembersInjector(Provider<DeepLinkHandler> presenterProvider,
      Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((DeeplinkActivity) instance);
  }

  public void injectFields(DeeplinkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void injectPresenter(DeeplinkActivity instance, DeepLinkHandler presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectMcdTracker(DeeplinkActivity instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
