package com.daltetra.mcmsdk.datamodel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One record of the mobile metrics: an application state change, a page view or an event,
 * with the device and application it comes from.
 */
public class MobileMetricsData {

    @SerializedName("udid")
    private String udid;

    @SerializedName("appId")
    private String appId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("language")
    private String language;

    @SerializedName("country")
    private String country;

    @SerializedName("osPlatform")
    private String osPlatform;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("deviceBrand")
    private String deviceBrand;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("sdkVersion")
    private String sdkVersion;

    /** The state or event, one of ApplicationLifecycleController.Status. */
    @SerializedName("status")
    private String status;

    /** The name of a custom event. */
    @SerializedName("eventName")
    private String eventName;

    /** The event fields, as JSON. */
    @SerializedName("eventInfo")
    private String eventInfo;

    @SerializedName("pageName")
    private String pageName;

    @SerializedName("userIdGA")
    private String userIdGA;

    /** The last notification received, while it counts for the metrics. */
    @SerializedName("notificationId")
    private String notificationId;

    @SerializedName("aaid")
    private String aaid;

    /** When the record was made, in milliseconds. */
    @SerializedName("date")
    private long date;

    /** Seconds since the application started or came back to the foreground. */
    @SerializedName("sessionTime")
    private long sessionTime;

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOsPlatform(String osPlatform) {
        this.osPlatform = osPlatform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setUserIdGA(String userIdGA) {
        this.userIdGA = userIdGA;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    /**
     * The record as the JSON it is sent as.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
