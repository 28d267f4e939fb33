/*
 * Gson maps each JSON key to the field of the same name, and the getters and setters read and
 * write those fields without conversion. Prices, validity and dates stay strings, so any parsing
 * or formatting belongs to callers. Most fields have a setter, so callers can edit the object
 * after parsing. offerId2, expiryText2 and color have only getters and are set only from JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of one offer as the offers calls return it. Dates come as display text; a missing
 * loyalty id or offer type reads null.
 */
public class OfferEntry {

    /**
     * The two id keys are read independently; nothing here relates offerId to offerId2.
     */
    @SerializedName("offerId")
    private String offerId;

    @SerializedName("offerId2")
    private String offerId2;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("code")
    private String code;

    /**
     * expiryText and expiryText2 are likewise separate keys, and only the first has a setter.
     */
    @SerializedName("expiryText")
    private String expiryText;

    @SerializedName("expiryText2")
    private String expiryText2;

    /**
     * thumbnailUrl and imageUrl are separate keys; neither is checked here for a valid URL.
     */
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("altPrice")
    private String altPrice;

    /**
     * The price is kept as text; whether it is shown is kept apart in priceVisible.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("validity")
    private String validity;

    @SerializedName("name")
    private String name;

    /**
     * couponCode and code are distinct keys, each with its own getter and setter.
     */
    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("detailUrl")
    private String detailUrl;

    @SerializedName("reward")
    private String reward;

    @SerializedName("note")
    private String note;

    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("priceVisible")
    private boolean priceVisible;

    /**
     * Boxed so that null survives; unboxing it without a null check throws a NullPointerException.
     */
    @SerializedName("loyaltyId")
    private Integer loyaltyId;

    @SerializedName("extraText")
    private String extraText;

    @SerializedName("shortText")
    private String shortText;

    @SerializedName("longText")
    private String longText;

    @SerializedName("category")
    private String category;

    /**
     * Null when the key is missing. getTags returns this same list, so changes made through it
     * alter the entry.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("source")
    private String source;

    /**
     * Boxed like loyaltyId, unlike the int offerType of OfferData2.
     */
    @SerializedName("offerType")
    private Integer offerType;

    /**
     * redeemable, hasMessage and hidden all default to false when their key is missing.
     */
    @SerializedName("redeemable")
    private boolean redeemable;

    /**
     * Reads 0 when the key is missing, the same as a real count of 0.
     */
    @SerializedName("remaining")
    private int remaining;

    /**
     * startDate and endDate stay display text; comparing them as dates needs parsing elsewhere.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Shares its name with the hasMessage() getter, which Java allows because one is a field and
     * the other a method.
     */
    @SerializedName("hasMessage")
    private boolean hasMessage;

    @SerializedName("hidden")
    private boolean hidden;

    @SerializedName("message")
    private String message;
    /**
     * Kept as the raw string, and there is no setter for it.
     */
    @SerializedName("color")
    private String color;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferId2() {
        return offerId2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public void setExpiryText(String expiryText) {
        this.expiryText = expiryText;
    }

    public String getExpiryText2() {
        return expiryText2;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAltPrice() {
        return altPrice;
    }

    public void setAltPrice(String altPrice) {
        this.altPrice = altPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * This setter has no matching is-getter; its reader is getPriceVisible near the end of the
     * class.
     */
    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public Integer getLoyaltyId() {
        return loyaltyId;
    }

    public void setLoyaltyId(Integer loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public String getLongText() {
        return longText;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns null for a missing key, so callers switching on it must handle that case.
     */
    public Integer getOfferType() {
        return offerType;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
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

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getMessage() {
        return message;
    }

    public String getColor() {
        return color;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named get rather than is, but Gson reads the field directly, so the accessor's name does not
     * affect parsing.
     */
    public boolean getPriceVisible() {
        return priceVisible;
    }

    /**
     * Returns the hasMessage field; there is no getHasMessage or isHasMessage.
     */
    public boolean hasMessage() {
        return hasMessage;
    }
}
