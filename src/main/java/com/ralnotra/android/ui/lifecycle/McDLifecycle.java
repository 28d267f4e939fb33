/*
 * Tracks how many activities are started across the app using a static counter, in order to notice
 * when the app comes to the foreground. When an activity starts while the count is zero and the
 * user is logged in, it submits getProfileInteractor to the injected scheduler. onActivityStopped
 * lowers the count, and the other callbacks do nothing.
 */
package com.ralnotra.android.ui.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralnotra.android.McDonaldsApp;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import javax.inject.Inject;

import unnamed.InteractorScheduler;
import unnamed.UserProfileRepository;

public class McDLifecycle implements Application.ActivityLifecycleCallbacks{

    @Inject
    public GetProfileInteractor getProfileInteractor;
    @Inject
    public UserProfileRepository userDataDelegate;
    @Inject
    public InteractorScheduler executor;

    /**
     * Static, so every instance shares one count; reads and writes go through the synchronized
     * helpers below.
     */
    private static int startedActivityCount = 0;

    /**
     * The context must be the app's own Application subclass, because it is cast to reach the app
     * component; any other context throws ClassCastException.
     */
    public McDLifecycle(Context context) {
        ((McDonaldsApp) context).getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check comes before the increment. At app launch the count is 0, so the profile is
        // submitted and the count becomes 1. When moving between screens, the next activity starts
        // (count 2) before the previous one stops (back to 1), so no submit happens.
        if (startedActivityCount == 0 && userDataDelegate.isLoggedIn()) {
            executor.submitAll(new BusInteractor[]{getProfileInteractor});
        }
        setStartedActivityCount(getStartedActivityCount() + 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        setStartedActivityCount(getStartedActivityCount() - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private static synchronized int getStartedActivityCount() {
        return startedActivityCount;
    }

    private static synchronized void setStartedActivityCount(int count) {
        startedActivityCount = count;
    }
}
