package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.HitBuilders;
import com.daltetra.mcmsdk.datamodel.Page;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.util.Date;

/**
 * Derives app-level states from activity callbacks, using the count of started activities for
 * foreground/background and the count of alive activities for destroy. Each state change is
 * reported through the tracker's request manager.
 */
public class ApplicationLifecycleController {

    public static final String TAG = "ApplicationLifecycleController";

    /**
     * The first six values are lifecycle states. The rest label tracked events and are set just
     * before the matching request is sent.
     */
    public enum Status {
        start,
        stop,
        background,
        foreground,
        notifReceived,
        destroy,
        pageview,
        namepageview,
        sell,
        search,
        tap,
        custom
    }

    //Report SDK variables
    private int mNumActivities, mNumActivitiesAlive;
    private Status mApplicationStatus;
    private Activity mActivityPresent;
    private Tracker mTracker;
    private Context mContext;
    private String mCustomEventName;

    public ApplicationLifecycleController(Context pContext) {
        mContext = pContext;
        mNumActivitiesAlive = 0;
        mNumActivities = 0;
        // Starting at stop makes the first activityStart run applicationStart.
        mApplicationStatus = Status.stop;
    }

    public Status getmApplicationStatus() {
        return mApplicationStatus;
    }

    public void setmApplicationStatus(Status pApplicationStatus) {
        this.mApplicationStatus = pApplicationStatus;
    }

    public String getmCustomEventName() {
        return mCustomEventName;
    }

    public void setmCustomEventName(String pCustomEventName) {
        this.mCustomEventName = pCustomEventName;
    }

    //Methods Report SDK
    private void checkNotificationTimeStamp() {
        // Deadline is in seconds and defaults to 3 days, 3 * 24 * 60 * 60 = 259200 s. A tracker
        // value of 0 means none is configured, so the default stays.
        long deadline = 3 * 24 * 60 * 60; //CAUTION!! the seconds session waiting time is set by default to 3 days.
        if (mTracker.getNotificationsDeadLine() != 0) {
            deadline = mTracker.getNotificationsDeadLine();
        }

        SharedPreferences mProfilePreferences = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        long storedMillis = mProfilePreferences.getLong("notification_timestamp", -1);
        // -1 means no notification was stored, so there is nothing to expire.
        if (storedMillis != -1) {
            long nowSeconds = System.currentTimeMillis() / 1000;
            // The stored timestamp is in milliseconds and is cut to whole seconds to match the
            // deadline. Example: stored 1000000000000 ms, now 1000300000000 ms gives 300000 s
            // elapsed, more than 259200, so the notification is cleared.
            long storedSeconds = storedMillis / 1000;
            long elapsedSeconds = nowSeconds - storedSeconds;
            // Only a gap strictly greater than the deadline clears the notification id in the
            // tracker and both preference keys together.
            if (elapsedSeconds > deadline) {
                mTracker.setIdLastNotificationMo2o("");
                SharedPreferences.Editor mEditor = mProfilePreferences.edit();
                mEditor.remove("notification_id");
                mEditor.remove("notification_timestamp");
                mEditor.apply();
            }
        }
    }

    /**
     * Method: applicationStart
     * Description: Triggered when the application starts for the first time or after having stopped completely (killed or background)
     */
    public void applicationStart() {
        mTracker = Tracker.getInstance(mContext);

        if (mTracker.getmRequest() == null) {
            mTracker.setmRequest(new RequestMCM(mContext, mTracker.getmEnvironment(), Tracker.getInstance(mContext).getPem()));
        }

        // The start date and request period are reset on every start, because applicationStop and
        // applicationDestroy stop the period.
        mTracker.getmRequest().setmStartDate(new Date());
        mTracker.getmRequest().initRequestPeriod();

        Log.d(TAG, "APPLICATION STARTED ");
        // Inits the status to the START flag.
        mApplicationStatus = Status.start;

        // Stores the event in the Request manager
        mTracker.getmRequest().sendRequest(0, null, false);
    }

    /**
     * Method: applicationRestart
     * Description: Triggered when the application is initialized and is at the background getmApplicationStatus.
     */
    public void applicationRestart() {
        mTracker = Tracker.getInstance(mContext);

        if (mTracker.getmRequest() == null) {
            mTracker.setmRequest(new RequestMCM(mContext, mTracker.getmEnvironment(), Tracker.getInstance(mContext).getPem()));
        }

        // Same reset as applicationStart, but the status becomes foreground rather than start.
        mTracker.getmRequest().setmStartDate(new Date());
        mTracker.getmRequest().initRequestPeriod();

        Log.d(TAG, "APPLICATION FOREGROUND");

        // Inits the status to the FOREGROUND flag.
        mApplicationStatus = Status.foreground;

        // Stores the event in the Request manager
        mTracker.getmRequest().sendRequest(0, null, false);
    }

    /**
     * Method: applicationStop
     * Description: Triggered when the application has no activities alive. It means the app has been closed or minimized.
     */
    public void applicationStop() {
        // mTracker must be set before checkNotificationTimeStamp, which reads it.
        mTracker = Tracker.getInstance(mContext);

        //Comprueba si se mantiene el valor de la notificación
        //tras un tiempo acumulado en background
        checkNotificationTimeStamp();

        //Stops location if necessary.
        mTracker.getmUserData().stopTrackingLocation();

        // Inits the status to the BACKGROUND flag.
        mApplicationStatus = Status.background;
        Log.d(TAG, "APPLICATION BACKGROUND");
        // Stores the event in the Request manager
        mTracker.getmRequest().sendRequest(0, null, false);
        // Stops the period sending request task.
        if (mTracker.getmRequest() != null) {
            // The period is stopped only after the background request has been queued.
            mTracker.getmRequest().stopRequestPeriod();
        }
    }

    /**
     * Method: ApplicationDestroy
     * Description: Triggered when the application has no activities alive. It means the app has been destroyed.
     */
    public void applicationDestroy() {
        mTracker = Tracker.getInstance(mContext);

        //Stops location if necessary.
        mTracker.getmUserData().stopTrackingLocation();

        mApplicationStatus = Status.destroy;
        Log.d(TAG, "APPLICATION FINISHED");
        // Stores the event in the Request manager
        mTracker.getmRequest().sendRequest(0, null, false);
        // Stops the period sending request task.
        if (mTracker.getmRequest() != null) {
            mTracker.getmRequest().stopRequestPeriod();
        }
    }

    /**
     * Method: ActivityCreate
     * Description:  Called when an activity has been instantiated
     *
     * @param pActivity present Activity.
     */
    public void activityCreate(Activity pActivity) {
        mTracker = Tracker.getInstance(mContext);

        //Increments the num of activities alive
        mNumActivitiesAlive++;
        // Prints the traces
        Log.i(TAG, "Activity created: " + pActivity.getClass().getSimpleName() + "  mNumActivities: " + mNumActivities);

    }

    /**
     * Method: ActivityStart
     * Description: Called when an activity has been called from another application or
     * is called from another activity within the application or from the application itself using its icon in the tray.
     *
     * @param pActivity present Activity.
     */
    public void activityStart(Activity pActivity) {
        // Remembered so finishApplication can close the most recently started activity.
        mActivityPresent = pActivity;
        mTracker = Tracker.getInstance(mContext);

        // Increments the total number of activities
        mNumActivities++;

        String className = pActivity.getClass().getName();

        // Prints the traces
        Log.i(TAG, "Activity started: " + className + "  mNumActivities: " + mNumActivities);

        // If the report SDK was initialized and all of them have been stopped it means that the application has been just restarted
        if (mApplicationStatus.equals(Status.stop) || mApplicationStatus.equals(Status.destroy)) {
            // Application Start: STOP/INIT -> START -> FOREGROUND
            applicationStart();
        } else if (mApplicationStatus.equals(Status.background)) {
            // Application Restart: BACKGROUND -> FOREGROUND
            applicationRestart();
        }


        //Bloque de Event Page View MO2O
        if (mTracker.ismActivateMO2OEvents()) {
            Page pageMo2o = new Page();
            pageMo2o.setPagename(className);
            // The Analytics user id is attached only when the tracker has one.
            if (Tracker.getInstance(mContext).getGAUserId() != null) {
                pageMo2o.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
            }
            Log.d(TAG, "Env\u00edo MO2O Evento auto TrackingEventPage " + className);

            // This leaves the status as pageview, which is neither stop, destroy nor background.
            // The next activityStart therefore sends no start or restart request until
            // applicationStop or applicationDestroy changes the status again.
            Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.pageview);
            Tracker.getInstance(mContext).getmRequest().sendRequest(5, pageMo2o, true);
        }

        //Bloque de Event Page View Analytics
        if (Tracker.getInstance(mContext).ismActivateGAEvents() && !Tracker.getInstance(mContext).isGACustomPageEvents()) {
            Log.d(TAG, "Env\u00edo GA Evento auto TrackingEventPage " + className);

            Tracker.getInstance(mContext).getmTrackerGAViews().setScreenName(className);
            Tracker.getInstance(mContext).getmTrackerGAViews().send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Method: ActivityStop
     * Description: Called when an activity goes to background due to get another activity (or other external) at the front
     *
     * @param pActivity present Activity.
     */
    public void activityStop(Activity pActivity) {
        mTracker = Tracker.getInstance(mContext);

        // Decrements the total number of activities
        mNumActivities--;

        // In case the number of alive activities is empty then the application is in
        // BACKGROUND
        if (mNumActivities == 0) {
            // mNumActivities counts activities started but not yet stopped. At zero no activity is
            // visible, so the app is treated as backgrounded.
            applicationStop();
        }
        // Prints the traces
        Log.i(TAG, "Activity stopped: " + pActivity.getClass().getSimpleName() + "  mNumActivities: " + mNumActivities);
    }

    /**
     * Method: ActivityDestroy
     * Description: Called when the activity gets completely destroyed (the activity might have been killed by the user or by the system)
     *
     * @param pActivity present Activity.
     */
    public void activityDestroy(Activity pActivity) {
        mTracker = Tracker.getInstance(mContext);

        // Decrements the number of activities alive
        mNumActivitiesAlive--;

        // Prints the traces
        Log.i(TAG, "Activity destroyed: " + pActivity.getClass().getSimpleName() + "  mNumActivities: " + mNumActivities);

        // In case no activities are alive the application is destroyed
        if (mNumActivitiesAlive == 0) {
            // mNumActivitiesAlive counts activities created but not yet destroyed. At zero the app
            // is treated as destroyed, whatever mNumActivities holds.
            applicationDestroy();
        }
    }

    /**
     * Method: FragmentStart
     * Description: Called when a fragment has been added (not replaced) to the current view in the app
     *
     * @param pFragment present Frament.
     */
    public void fragmentStart(Fragment pFragment) {
        mTracker = Tracker.getInstance(mContext);

        String className = Utils.getString(mContext, pFragment.getClass().getName(), pFragment.getClass().getSimpleName());

        if (mContext != null) {
            // Prints the traces
            Log.i(TAG, "Fragment started: " + className);
        }
    }

    public void fragmentStart(androidx.fragment.app.Fragment pFragment) {
        mTracker = Tracker.getInstance(mContext);

        String className = Utils.getString(mContext, pFragment.getClass().getName(), pFragment.getClass().getSimpleName());

        if (mContext != null) {
            // Prints the traces
            Log.i(TAG, "Fragment started: " + className);
        }
    }

    public Activity getmActivityPresent() {
        return mActivityPresent;
    }

    public void setmActivityPresent(Activity pActivityPresent) {
        this.mActivityPresent = pActivityPresent;
    }

    /**
     * Requires activityStart to have run at least once. Before that, mActivityPresent is null.
     */
    public void finishApplication() {
        mActivityPresent.finish();
    }

}
