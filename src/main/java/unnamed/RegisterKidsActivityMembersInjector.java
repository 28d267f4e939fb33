/*
 * Implements Dagger's MembersInjector for RegisterKidsActivity by assigning two fields through
 * static setters, the presenter first and the analytics tracker second; either setter can also be
 * called alone.
 */
package unnamed;

import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter, fireBaseAnalyticsManager fields, taking one instance from each
 * provider per injectMembers call.
 */
public final class RegisterKidsActivityMembersInjector implements MembersInjector<RegisterKidsActivity> {
  private Provider<RegisterKidsPresenter> presenterProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  @Override
  public void injectMembers(RegisterKidsActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  public static void setPresenter(RegisterKidsActivity instance, RegisterKidsPresenter presenter) {
    // RegisterKidsActivity lives in another package, so this direct write compiles only while the
    // field is public.
    instance.presenter = presenter;
  }

  public static void setFireBaseAnalyticsManager(RegisterKidsActivity instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
