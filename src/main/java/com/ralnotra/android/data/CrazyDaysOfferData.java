/*
 * Extends OfferData with a second coupon code, a redeemed flag, a long validity value and an
 * integer discount, and keeps the Parcel format layered. writeToParcel lets the superclass write
 * first and then appends its four fields, and the protected Parcel constructor calls super(in)
 * before reading the same four in the same order. Its own CREATOR makes unparcelling produce this
 * subclass rather than a plain OfferData.
 */
package com.ralnotra.android.data;

import android.os.Parcel;

/**
 * A daily ("crazy days") offer: an offer with the promotion's second coupon code, redeemed flag,
 * validity end and discount.
 */
public class CrazyDaysOfferData extends OfferData {

    private String couponCode2;
    private boolean redeemed;
    private long validUntil;
    private int discountPercent;

    public CrazyDaysOfferData() {
    }

    public String getCouponCode2() {
        return couponCode2;
    }

    public void setCouponCode2(String couponCode2) {
        this.couponCode2 = couponCode2;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }
    /**
     * The offer's own fields first, as OfferData writes them, then these four in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(couponCode2);
        // Parcel has no boolean write here, so the flag goes out as a byte, 1 for true and 0 for
        // false; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (redeemed ? 1 : 0));
        dest.writeLong(validUntil);
        dest.writeInt(discountPercent);
    }

    protected CrazyDaysOfferData(Parcel in) {
        // Must run first so the read position is past OfferData's fields before the subclass
        // fields are read.
        super(in);
        couponCode2 = in.readString();
        redeemed = in.readByte() != 0;
        validUntil = in.readLong();
        discountPercent = in.readInt();
    }

    public static final Creator<CrazyDaysOfferData> CREATOR = new Creator<CrazyDaysOfferData>() {
        public CrazyDaysOfferData createFromParcel(Parcel source) {
            return new CrazyDaysOfferData(source);
        }

        public CrazyDaysOfferData[] newArray(int size) {
            return new CrazyDaysOfferData[size];
        }
    };
}
