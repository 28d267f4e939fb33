package com.daltetra.mcmsdk.controllers;

import android.content.Context;

import com.daltetra.mcmsdk.utils.Log;
import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a custom event or a named page view; execute sends it through the Tracker as a mobile
 * metrics record (when MO2O tracking is on) and to Google Analytics (when GA tracking is on).
 */
public class TrackingEventFactory {

    public static final String TAG = "TrackingEventFactory";

    private Context mContext;
    private ApplicationLifecycleController.Status mStatus;
    private String mName;
    private String mPage;
    private String mCategory;
    private String mAction;
    private String mLabel;
    private JSONObject mInfo;

    private TrackingEventFactory(Context context, ApplicationLifecycleController.Status status) {
        mContext = context;
        mStatus = status;
    }

    /**
     * A custom event called category. The action, the label and the fields of info are sent
     * with it.
     */
    public static TrackingEventFactory initWithName(String category, String action, String label,
                                                    JSONObject info, Context context) {
        TrackingEventFactory event = new TrackingEventFactory(context, ApplicationLifecycleController.Status.custom);
        event.mName = category;
        event.mCategory = category;
        event.mAction = action;
        event.mLabel = label;
        event.mInfo = new JSONObject();
        try {
            event.mInfo.put("category", category);
            event.mInfo.put("action", action);
            event.mInfo.put("label", label);
            if (info != null) {
                event.mInfo.put("info", info);
            }
        } catch (JSONException jsonException) {
            Log.e(jsonException.getMessage());
        }
        return event;
    }

    /**
     * A page view of the page called page.
     */
    public static TrackingEventFactory initWithPage(String page, Context context) {
        TrackingEventFactory event = new TrackingEventFactory(context, ApplicationLifecycleController.Status.namepageview);
        event.mName = page;
        event.mPage = page;
        return event;
    }

    /**
     * Sends the event. The MO2O record is queued for the next flush.
     */
    public void execute() {
        Tracker tracker = Tracker.getInstance(mContext);
        if (tracker.ismActivateMO2OEvents()) {
            tracker.getmApplicationLifecycle().setmApplicationStatus(mStatus);
            tracker.getmApplicationLifecycle().setmCustomEventName(mName);
            tracker.getmRequest().sendRequest(5, this, true);
        }
        if (tracker.ismActivateGAEvents() && tracker.getmTrackerGAViews() != null) {
            if (mPage != null) {
                Log.d(TAG, "GA page " + mPage);
                tracker.getmTrackerGAViews().setScreenName(mPage);
                tracker.getmTrackerGAViews().send(new HitBuilders.ScreenViewBuilder().build());
            } else {
                Log.d(TAG, "GA event " + mCategory);
                tracker.getmTrackerGAViews().send(new HitBuilders.EventBuilder()
                        .setCategory(mCategory)
                        .setAction(mAction)
                        .setLabel(mLabel)
                        .build());
            }
        }
    }

    /** The event or page name. */
    public String getName() {
        return mName;
    }

    /** The page name, null for an event. */
    public String getPage() {
        return mPage;
    }

    /** The event fields, null for a page view. */
    public JSONObject getInfo() {
        return mInfo;
    }
}
