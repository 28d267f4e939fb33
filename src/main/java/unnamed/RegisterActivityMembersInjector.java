/*
 * A Dagger members injector that fills six fields of a RegisterActivity. injectMembers calls
 * injectFields, which takes one value from each provider in a fixed order and assigns it through a
 * static setter for that field. The static setters also work on their own, without any provider.
 * Each get() runs once per injection, and the binding's scope decides whether it yields a new
 * object or a shared one.
 */
package unnamed;

import com.ralnotra.android.ui.user.register.RegisterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private Provider<RegisterPresenter> presenterProvider;

  private Provider<FacebookLoginHelper> facebookLoginProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  private Provider<UserProfileRepository> userDataDelegateProvider;

  private Provider<TooltipPresenter> tooltipProvider;

  private Provider<OneTrustHelper> oneTrustManagerProvider;

  

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectFields(instance);
  }
  
  /**
   * Every provider field must be non-null when this runs, or the get() call throws.
   */
  public void injectFields(RegisterActivity instance) {
      injectPresenter(instance, presenterProvider.get());
      injectFacebookLogin(instance, facebookLoginProvider.get());
      injectMcdTracker(instance, mcdTrackerProvider.get());
      injectUserDataDelegate(instance, userDataDelegateProvider.get());
      injectTooltip(instance, tooltipProvider.get());
      injectOneTrustManager(instance, oneTrustManagerProvider.get());
  }
  
  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter
  ) {
    instance.presenter = presenter;
  }
  
  public static void injectFacebookLogin(RegisterActivity instance, FacebookLoginHelper facebookLogin
  ) {
    instance.facebookLogin = facebookLogin;
  }
  
  public static void injectMcdTracker(RegisterActivity instance, AnalyticsTracker mcdTracker
  ) {
    instance.mcdTracker = mcdTracker;
  }
  
  public static void injectUserDataDelegate(RegisterActivity instance,
      UserProfileRepository userDataDelegate) {
    instance.userDataDelegate = userDataDelegate;
  }
  
  public static void injectTooltip(RegisterActivity instance, TooltipPresenter tooltip
  ) {
    instance.tooltip = tooltip;
  }
  
  public static void injectOneTrustManager(RegisterActivity instance,
      OneTrustHelper oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }

  
}
