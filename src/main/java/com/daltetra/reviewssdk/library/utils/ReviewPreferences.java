package com.daltetra.reviewssdk.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The state of the review prompt: whether it may be shown again and when the user last put it
 * off.
 */
public class ReviewPreferences {

    private static final String PREFERENCES = "review_preferences";
    private static final String KEY_SHOW_REVIEW = "show_review";
    private static final String KEY_LAST_TIME = "last_time";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * false stops the prompt for good: the user rated, wrote or asked not to be asked again.
     */
    public static void setShowReview(Context context, boolean showReview) {
        getPreferences(context).edit().putBoolean(KEY_SHOW_REVIEW, showReview).apply();
    }

    /**
     * Stores now as the moment the user put the prompt off, in milliseconds.
     */
    public static void saveCurrentTime(Context context) {
        getPreferences(context).edit().putLong(KEY_LAST_TIME, System.currentTimeMillis()).apply();
    }
}
