/*
 * Sets the activity's presenter field from its provider each time members are injected.
 */
package unnamed;

import com.ralnotra.android.ui.intersitial.IntersitialActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntersitialActivityInjector implements MembersInjector<IntersitialActivity> {
  private Provider<IntersitialPresenter> presenterProvider;

  @Override
  public void injectMembers(IntersitialActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(IntersitialActivity instance) {
    injectIntersitialPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be placed on an activity directly, without going through the
   * provider.
   */
  public static void injectIntersitialPresenter(
      IntersitialActivity instance, IntersitialPresenter intersitialPresenter) {
    instance.mIntersitialPresenter = intersitialPresenter;
  }
}
