package com.daltetra.mcmsdk.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A push notification of the SDK: the one being shown, or one of the inbox.
 */
public class MCMNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The push registration id of the device. */
    @SerializedName("regId")
    private String regId;

    /** The id of the notification on the server ("data.n" in the push). */
    @SerializedName("id")
    private String mNotificationId;

    /** The text of the notification. */
    @SerializedName("message")
    private String message;

    /** The web page the notification opens ("data.url" in the push). */
    @SerializedName("url")
    private String mURL;

    /** All the fields the push carried. */
    @SerializedName("params")
    private HashMap<String, Object> mParams;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getmNotificationId() {
        return mNotificationId;
    }

    public void setmNotificationId(String mNotificationId) {
        this.mNotificationId = mNotificationId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    public void setmParams(HashMap<String, Object> mParams) {
        this.mParams = mParams;
    }
}
