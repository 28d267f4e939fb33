/*
 * Sets a FrontFragment's presenter and mcdTracker fields from the two Providers passed to the
 * constructor. injectMembers casts its argument to FrontFragment and delegates to injectFragment,
 * which calls get() on each Provider once per injection and assigns the results through the static
 * setters, presenter first.
 */
package unnamed;

import com.ralnotra.android.ui.front.FrontFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrontFragmentMembersInjector implements MembersInjector {
    private Provider<NewsPresenter> presenterProvider;
    private Provider<AnalyticsTracker> mcdTrackerProvider;

    public FrontFragmentMembersInjector(Provider<NewsPresenter> presenterProvider,
        Provider<AnalyticsTracker> mcdTrackerProvider) {
        this.presenterProvider = presenterProvider;
        this.mcdTrackerProvider = mcdTrackerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFragment((FrontFragment) instance );
    }

    public void injectFragment(FrontFragment fragment) {
        setPresenter(fragment, presenterProvider.get());
        setMcdTracker(fragment, mcdTrackerProvider.get());
    }

    public static void setPresenter(FrontFragment instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setMcdTracker(FrontFragment instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }


}
