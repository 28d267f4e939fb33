/*
 * Fills a MyDataActivity's injected fields: injectMembers casts the instance, injectFields takes
 * one object from each of the four providers in turn (presenter, tracker, tooltip, consent
 * helper), and the static setters write each into the matching activity field. The cast throws
 * ClassCastException for any other type. Each injectFields call makes one get per provider, so the
 * activity receives whatever each provider returns at that moment.
 */
package unnamed;

import com.ralnotra.android.ui.user.profile.MyDataActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDataActivityMembersInjector implements MembersInjector {
    private Provider<MyDataPresenter> presenterProvider;
    private Provider<AnalyticsTracker> mcdTrackerProvider;
    private Provider<TooltipPresenter> tooltipProvider;
    private Provider<OneTrustHelper> oneTrustManagerProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFields((MyDataActivity) instance);
    }

    public void injectFields(MyDataActivity instance) {
        setPresenter(instance, presenterProvider.get());
        setMcdTracker(instance, mcdTrackerProvider.get());
        setTooltip(instance, tooltipProvider.get());
        setOneTrustManager(instance, oneTrustManagerProvider.get());
    }

    public static void setPresenter(MyDataActivity instance, MyDataPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setMcdTracker(MyDataActivity instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }

    public static void setTooltip(MyDataActivity instance, TooltipPresenter tooltip) {
        instance.tooltip = tooltip;
    }

    public static void setOneTrustManager(MyDataActivity instance,
                                          OneTrustHelper oneTrustManager) {
        instance.oneTrustManager = oneTrustManager;
    }
}
