/*
 * A Dagger members injector for WebViewFragment. injectMembers takes the CookieConsentPresenter
 * from its provider, then the tracker from the other, and assigns each through a static setter
 * that also works without providers. Both providers must be non-null when injection runs.
 */
package unnamed;

import com.ralnotra.android.ui.webview.WebViewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private Provider<CookieConsentPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectFields(instance);
  }
  
  public void injectFields(WebViewFragment instance) {
      injectPresenter(instance, presenterProvider.get());
      injectMcdTracker(instance, mcdTrackerProvider.get());
  }
  
  public static void injectPresenter(WebViewFragment instance,
      CookieConsentPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public static void injectMcdTracker(WebViewFragment instance, AnalyticsTracker mcdTracker
  ) {
    instance.mcdTracker = mcdTracker;
  }

  
}
