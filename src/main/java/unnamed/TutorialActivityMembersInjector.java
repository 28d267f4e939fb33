/*
 * Fills a TutorialActivity's two injected fields: the constructor keeps both providers,
 * injectMembers casts the instance, and injectFields takes one object from each provider, writing
 * the presenter and then the tracker through the static setters. The cast throws
 * ClassCastException for any object that isn't a TutorialActivity.
 */
package unnamed;

import com.ralnotra.android.ui.tutorial.TutorialActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivityMembersInjector implements MembersInjector {
  private Provider<TutorialPresenter> tutorialPresenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public TutorialActivityMembersInjector(Provider<TutorialPresenter> tutorialPresenterProvider,
      Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.tutorialPresenterProvider = tutorialPresenterProvider;
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((TutorialActivity) instance);
  }

  public void injectFields(TutorialActivity instance) {
    setTutorialPresenter(instance, tutorialPresenterProvider.get());
    setMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void setTutorialPresenter(TutorialActivity instance,
      TutorialPresenter tutorialPresenter) {
    instance.tutorialPresenter = tutorialPresenter;
  }

  public static void setMcdTracker(TutorialActivity instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
