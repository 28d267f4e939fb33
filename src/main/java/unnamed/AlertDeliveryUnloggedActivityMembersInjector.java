/*
 * Fills the presenter and tracker fields of an AlertDeliveryUnloggedActivity from Dagger
 * providers. injectMembers casts the untyped instance, which throws ClassCastException for any
 * other type, and passes it to injectActivity. injectActivity asks each provider for one value and
 * stores it through the static setters, presenter first, then tracker.
 */
package unnamed;

import com.ralnotra.android.ui.delivery.alertDeliveryUnlogged.AlertDeliveryUnloggedActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDeliveryUnloggedActivityMembersInjector implements MembersInjector {
  private Provider<AlertDeliveryUnloggedPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(Object instance) {
    AlertDeliveryUnloggedActivity alertDeliveryUnloggedActivity = (AlertDeliveryUnloggedActivity) instance;
    injectActivity(alertDeliveryUnloggedActivity);
  }

  public void injectActivity(AlertDeliveryUnloggedActivity activity) {
    setPresenter(activity, presenterProvider.get());
    setMcdTracker(activity, mcdTrackerProvider.get());
  }

  public static void setPresenter(AlertDeliveryUnloggedActivity instance,
      AlertDeliveryUnloggedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setMcdTracker(AlertDeliveryUnloggedActivity instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
