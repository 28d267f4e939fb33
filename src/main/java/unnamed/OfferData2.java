/*
 * Wraps an OfferEntry with the promotion's own fields. Gson fills it, and every field except
 * offerOf can later be changed in place through its setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one promotion offer (daily and plan offers): the offer itself under "offerOf" and
 * the promotion's own code, state and dates.
 */
public class OfferData2 {

    /**
     * A nested object that is null when the key is absent; it has no setter, so only
     * deserialization sets it.
     */
    @SerializedName("offerOf")
    private OfferEntry offerOf;

    /**
     * Separate from the couponCode inside offerOf; the two are read through different getters.
     */
    @SerializedName("couponCode2")
    private String couponCode2;

    /**
     * The primitives below default to false or 0 when their key is missing, so an absent status or
     * discount reads as 0.
     */
    @SerializedName("redeemed")
    private boolean redeemed;

    @SerializedName("offerType")
    private int offerType;

    @SerializedName("expiryText")
    private String expiryText;

    @SerializedName("validUntil")
    private long validUntil;

    @SerializedName("discountPercent")
    private int discountPercent;

    @SerializedName("status")
    private int status;

    public OfferEntry getOfferOf() {
        return offerOf;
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

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public void setExpiryText(String expiryText) {
        this.expiryText = expiryText;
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

    public int getStatus() {
        return status;
    }

    /**
     * Setters only change this object; nothing here sends the change anywhere.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
