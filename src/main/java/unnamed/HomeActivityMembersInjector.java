/*
 * Fills a HomeActivity's presenter, mcdTracker and oneTrustManager fields. injectMembers casts its
 * argument to HomeActivity, then injectActivity calls get() on each Provider once, in that order,
 * and passes each value to a static setter that writes the field directly. The setters can also be
 * called on their own.
 */
package unnamed;

import com.ralnotra.android.ui.home.HomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector {
    private Provider<HomePresenter> presenterProvider;
    private Provider<AnalyticsTracker> mcdTrackerProvider;
    private Provider<OneTrustHelper> oneTrustManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        injectActivity((HomeActivity) instance );
    }

    public void injectActivity(HomeActivity activity) {
        setPresenter(activity, presenterProvider.get());
        setMcdTracker(activity, mcdTrackerProvider.get());
        setOneTrustManager(activity, oneTrustManagerProvider.get());
    }

    public static void setPresenter(HomeActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setMcdTracker(HomeActivity instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }

    public static void setOneTrustManager(HomeActivity instance, OneTrustHelper oneTrustManager) {
        instance.oneTrustManager = oneTrustManager;
    }


}
