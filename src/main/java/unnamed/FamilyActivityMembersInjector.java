/*
 * Sets a FamilyActivity's presenter and mcdTracker fields: injectMembers casts its argument and
 * calls injectActivity, which takes one value from each Provider and writes it through the static
 * setters, presenter first.
 */
package unnamed;

import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyActivityMembersInjector implements MembersInjector {
    private Provider<FamilyPresenter> presenterProvider;
    private Provider<AnalyticsTracker> mcdTrackerProvider;

    @Override
    public void injectMembers(Object instance) {
        injectActivity((FamilyActivity) instance );
    }

    public void injectActivity(FamilyActivity activity) {
        setPresenter(activity, presenterProvider.get());
        setMcdTracker(activity, mcdTrackerProvider.get());
    }

    public static void setPresenter(FamilyActivity instance, FamilyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setMcdTracker(FamilyActivity instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }


}
