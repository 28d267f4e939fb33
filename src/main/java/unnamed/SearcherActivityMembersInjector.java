/*
 * Sets the tracker field of a SearcherActivity from its Dagger provider. injectMembers casts the
 * untyped instance and delegates to injectActivity, which takes one value from the provider per
 * call.
 */
package unnamed;

import com.ralnotra.android.ui.delivery.searcher.SearcherActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearcherActivityMembersInjector implements MembersInjector {
  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(Object instance) {
    SearcherActivity searcherActivity = (SearcherActivity) instance;
    injectActivity(searcherActivity);
  }

  public void injectActivity(SearcherActivity activity) {
    setMcdTracker(activity, mcdTrackerProvider.get());
  }

  public static void setMcdTracker(SearcherActivity instance, AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
