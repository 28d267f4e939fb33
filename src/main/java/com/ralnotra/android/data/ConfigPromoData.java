package com.ralnotra.android.data;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion from the app configuration, with its dates (yyyyMMddHHmmss), its status (1 active)
 * and what sharing it says. Stored as JSON by the config preference.
 */
public class ConfigPromoData {

    @SerializedName("id")
    private String id;

    @SerializedName("dateTimeStart")
    private String startDate;

    @SerializedName("dateTimeEnd")
    private String endDate;

    @SerializedName("dateTimeClaimEnd")
    private String claimEndDate;

    @SerializedName("active")
    private int status;

    @SerializedName("shareText")
    private String shareText;

    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same value as getId: the promotion's code.
     */
    public String getIdPromo() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getClaimEndDate() {
        return claimEndDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }
}
