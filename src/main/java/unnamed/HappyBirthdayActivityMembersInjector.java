/*
 * Sets only the mcdTracker field of a HappyBirthdayActivity: injectMembers casts its argument and
 * calls injectActivity, which takes one tracker from the Provider and assigns it through the
 * static setter.
 */
package unnamed;

import com.ralnotra.android.ui.happyBirthday.HappyBirthdayActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HappyBirthdayActivityMembersInjector implements MembersInjector {
    private Provider<AnalyticsTracker> mcdTrackerProvider;

    @Override
    public void injectMembers(Object instance) {
        injectActivity((HappyBirthdayActivity) instance );
    }

    public void injectActivity(HappyBirthdayActivity activity) {
        setMcdTracker(activity, mcdTrackerProvider.get());
    }

    public static void setMcdTracker(HappyBirthdayActivity instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }


}
