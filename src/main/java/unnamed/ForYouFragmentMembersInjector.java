/*
 * Fills a ForYouFragment's presenter, oneTrustManager and mcdTracker fields. injectMembers casts
 * its argument to ForYouFragment and calls injectFragment, which takes one value from each
 * Provider in that order and stores it through a static setter. Any other type passed to
 * injectMembers fails the cast with a ClassCastException.
 */
package unnamed;

import com.ralnotra.android.ui.forYou.ForYouFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouFragmentMembersInjector implements MembersInjector {
    private Provider<ForYouPresenter> presenterProvider;
    private Provider<OneTrustHelper> oneTrustManagerProvider;
    private Provider<AnalyticsTracker> mcdTrackerProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((ForYouFragment) instance );
    }

    public void injectFragment(ForYouFragment fragment) {
        setPresenter(fragment, presenterProvider.get());
        setOneTrustManager(fragment, oneTrustManagerProvider.get());
        setMcdTracker(fragment, mcdTrackerProvider.get());
    }

    public static void setPresenter(ForYouFragment instance, ForYouPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setOneTrustManager(ForYouFragment instance, OneTrustHelper oneTrustManager) {
        instance.oneTrustManager = oneTrustManager;
    }

    public static void setMcdTracker(ForYouFragment instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }


}
