/*
 * Sets the mcdTracker field of an InvitationCardFragment from the Provider given to the
 * constructor. injectMembers casts its argument and calls injectFragment, which asks the Provider
 * for a tracker on every injection and stores it through the static setter.
 */
package unnamed;

import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCardFragmentMembersInjector implements MembersInjector {
    private Provider<AnalyticsTracker> mcdTrackerProvider;

    public InvitationCardFragmentMembersInjector(Provider<AnalyticsTracker> mcdTrackerProvider) {
        this.mcdTrackerProvider = mcdTrackerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFragment((InvitationCardFragment) instance );
    }

    public void injectFragment(InvitationCardFragment fragment) {
        setMcdTracker(fragment, mcdTrackerProvider.get());
    }

    public static void setMcdTracker(InvitationCardFragment instance, AnalyticsTracker mcdTracker) {
        instance.mcdTracker = mcdTracker;
    }


}
