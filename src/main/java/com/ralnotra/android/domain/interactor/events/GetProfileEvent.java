/*
 * Carries a user profile and success flag through ResultEvent, plus an activityCode and a caller
 * code normalized by the nested CallingActivity enum, so that getActivityCalled only yields a
 * known code.
 */
package com.ralnotra.android.domain.interactor.events;

import com.ralnotra.android.data.UserProfileData;

import unnamed.ResultEvent;

public class GetProfileEvent extends ResultEvent <UserProfileData> {

    public enum CallingActivity {

        UNCONTROLLED(-1),
        MY_DATA_PRESENTER(0),
        OFFER_DETAIL_ITEM_PRESENTER(1),
        PROFILE_PRESENTER(2);

        private int activityCalled;

        CallingActivity(int activityCalled) {

            this.activityCalled = activityCalled;

        }

        public int getActivityCalled() {
            return activityCalled;
        }

        /**
         * Linear search over the constants, which have distinct codes, so at most one matches. For
         * example, fromValue(2) gives PROFILE_PRESENTER, while fromValue(7) matches nothing and
         * falls through to UNCONTROLLED, whose code is -1.
         */
        public static GetProfileEvent.CallingActivity fromValue(int value) {
            for(GetProfileEvent.CallingActivity activity:GetProfileEvent.CallingActivity.values()) {
                if(activity.getActivityCalled() == value) {
                    return activity;
                }
            }

            return GetProfileEvent.CallingActivity.UNCONTROLLED;
        }
    }

    private int activityCode;
    private int activityCalled;

    private UserProfileData profile;

    public GetProfileEvent(UserProfileData userProfile, boolean success, int activityCode, int activityCalled) {
        super(userProfile, success);
        this.profile = userProfile;
        this.activityCode = activityCode;
        // Unknown values fall back to UNCONTROLLED
        this.activityCalled = CallingActivity.fromValue(activityCalled).getActivityCalled();
    }

    public UserProfileData getProfile() {
        return this.profile;
    }

    /**
     * Always -1, 0, 1 or 2, because the constructor passes the raw value through fromValue before
     * storing it.
     */
    public int getActivityCalled() {
        return this.activityCalled;
    }
}
