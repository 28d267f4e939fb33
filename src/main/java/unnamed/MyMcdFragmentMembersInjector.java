/*
 * Dagger MembersInjector for MyMcdFragment: injectMembers pulls one instance from each provider
 * and writes it into the fragment's field through the static setters, which also let a caller set
 * a single field directly.
 */
package unnamed;

import com.ralnotra.android.ui.user.profile.mymcd.MyMcdFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's myMcdPresenter, fireBaseAnalyticsManager fields, taking one instance from
 * each provider per injectMembers call.
 */
public final class MyMcdFragmentMembersInjector implements MembersInjector<MyMcdFragment> {
  private Provider<MyMcdPresenter> myMcdPresenterProvider;

  private Provider<AnalyticsTracker> fireBaseAnalyticsManagerProvider;

  /**
   * The presenter is set before the analytics tracker, and each call takes fresh values from the
   * providers.
   */
  @Override
  public void injectMembers(MyMcdFragment instance) {
    setMyMcdPresenter(instance, myMcdPresenterProvider.get());
    setFireBaseAnalyticsManager(instance, fireBaseAnalyticsManagerProvider.get());
  }

  public static void setMyMcdPresenter(MyMcdFragment instance, MyMcdPresenter myMcdPresenter) {
    instance.myMcdPresenter = myMcdPresenter;
  }

  public static void setFireBaseAnalyticsManager(MyMcdFragment instance, AnalyticsTracker fireBaseAnalyticsManager) {
    instance.fireBaseAnalyticsManager = fireBaseAnalyticsManager;
  }
}
