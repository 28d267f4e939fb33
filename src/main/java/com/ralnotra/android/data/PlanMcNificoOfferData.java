/*
 * Extends the offer bean with plan data: duration in minutes, points cost, plan code, an
 * auto-renew flag and a sort order. It also keeps its own code and expiry text. getCode, setCode,
 * getExpiryText and setExpiryText are overridden to use the fields declared here, so these methods
 * never touch the inherited values. writeToParcel and the Parcel constructor handle this class's
 * fields in one fixed order that both sides must keep.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanMcNificoOfferData extends OfferData implements Parcelable {

    private long durationMinutes;
    private int pointsCost;
    private String planCode;
    private boolean autoRenew;
    private String code2;
    private String expiryText2;
    private int sortOrder;

    public PlanMcNificoOfferData() {
    }

    /**
     * Reads in the order writeToParcel writes: duration, points, plan code, auto-renew byte, code,
     * expiry text, sort order.
     */
    private PlanMcNificoOfferData(Parcel in) {
        durationMinutes = in.readLong();
        pointsCost = in.readInt();
        planCode = in.readString();
        autoRenew = in.readByte() != 0;
        code2 = in.readString();
        expiryText2 = in.readString();
        sortOrder = in.readInt();
    }

    public long getDurationMinutes() {
        return durationMinutes;
    }

    /**
     * Integer division drops any remainder, so 150 minutes gives 2 and 59 minutes gives 0.
     */
    public long getDurationHours() {
        return durationMinutes / 60;
    }

    public void setDurationMinutes(long durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public int getPointsCost() {
        return pointsCost;
    }

    public void setPointsCost(int pointsCost) {
        this.pointsCost = pointsCost;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    /**
     * Stores the code in code2, apart from OfferData's code field, so getCode on this type always
     * returns the value set through this override.
     */
    @Override
    public String getCode() {
        return code2;
    }

    @Override
    public void setCode(String code) {
        this.code2 = code;
    }

    /**
     * Like getCode, reads and writes expiryText2, separate from the inherited expiry text.
     */
    @Override
    public String getExpiryText() {
        return expiryText2;
    }

    @Override
    public void setExpiryText(String expiryText) {
        this.expiryText2 = expiryText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(durationMinutes);
        dest.writeInt(pointsCost);
        dest.writeString(planCode);
        dest.writeByte((byte) (autoRenew ? 1 : 0));
        dest.writeString(code2);
        dest.writeString(expiryText2);
        dest.writeInt(sortOrder);
    }

    /**
     * Declares its own CREATOR so that unparcelling this type builds a PlanMcNificoOfferData and
     * not a plain OfferData.
     */
    public static final Creator<PlanMcNificoOfferData> CREATOR = new Creator<PlanMcNificoOfferData>() {
        @Override
        public PlanMcNificoOfferData createFromParcel(Parcel in) {
            return new PlanMcNificoOfferData(in);
        }

        @Override
        public PlanMcNificoOfferData[] newArray(int size) {
            return new PlanMcNificoOfferData[size];
        }
    };
}
