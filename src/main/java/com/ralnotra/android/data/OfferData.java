/*
 * Holds one offer as a data bean that Android can pass between components as a Parcelable, and
 * derives display values from its raw fields. Getters and setters store strings and flags as
 * given. getFormattedPrice and getAltPriceFormatted turn price strings into euro text, and the
 * static filters pick offers from a list by loyalty id and by isSpecialType. writeToParcel and the
 * Parcel constructor must handle every field in exactly the same order, with null dates sent as
 * -1. getDaysLeft and getHoursLeft need the end date to be set first.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OfferData implements Parcelable {
    /**
     * The no-argument constructor sets this to "-1", the marker that hasNoOfferId tests for.
     */
    private String offerId;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String thumbnailUrl;
    private String code;
    private String expiryText;
    private String altPrice;
    private String price;
    private String validity;
    private String name;
    private String couponCode;
    private String tag;
    private String label;
    private String detailUrl;
    private String reward;
    private String image;
    /**
     * Gates the alternative price: isAltPriceShown and getAltPriceFormatted give nothing unless
     * this is set.
     */
    private boolean priceVisible;
    private int loyaltyId;
    private boolean active;
    private boolean available;
    private String note;
    private String extraText;
    /**
     * enabled and visible start as true, so a new offer counts as enabled and qualified unless
     * parcel input sets them otherwise.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private boolean redeemable;
    private int remaining;
    private boolean flagged = false;
    private String shortText;
    private String longText;
    private String category;
    /**
     * May be null, for example after unparcelling a null list; getTags returns the stored list
     * itself.
     */
    private List<String> tags;
    private String source;
    private int offerType;
    private boolean favorite;
    /**
     * Read only by isPremium; changed through setHidden or parcel input.
     */
    private boolean hidden;

    /**
     * May be null; the restaurant helpers then fall back to "", 0 or false.
     */
    private RestaurantData restaurant;
    /**
     * Either date may be null; writeToParcel sends a null date as -1 and the Parcel constructor
     * turns -1 back into null.
     */
    private Date startDate;
    private Date endDate;
    private String message;
    private boolean hasMessage;
    private String color;

    /**
     * Sets only type and loyalty id and leaves offerId null, unlike the no-argument constructor,
     * which sets the "-1" marker.
     */
    public OfferData(int offerType, int loyaltyId) {
        this.offerType = offerType;
        this.loyaltyId = loyaltyId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Maps the enabled flag to a number: 0 when enabled, 1 when disabled.
     */
    public int getDisabledStatus() {
        return enabled ? 0 : 1;
    }

    /**
     * Reports the visible field, which starts as true and in this class is changed only by parcel
     * input.
     */
    public boolean isQualified() {
        return visible;
    }

    /**
     * Reports the flagged field, which setFlagged or parcel input sets.
     */
    public boolean isCrm() {
        return flagged;
    }

    /**
     * An offer built this way counts as having no id, through hasNoOfferId, until setOfferId
     * replaces the "-1".
     */
    public OfferData() {
        this.offerId = "-1";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side and not the other shifts every later read and corrupts the object.
     */
    protected OfferData(Parcel in) {
        this.enabled = true;
        this.visible = true;
        this.flagged = false;
        offerId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        thumbnailUrl = in.readString();
        code = in.readString();
        expiryText = in.readString();
        altPrice = in.readString();
        price = in.readString();
        validity = in.readString();
        name = in.readString();
        couponCode = in.readString();
        tag = in.readString();
        label = in.readString();
        detailUrl = in.readString();
        reward = in.readString();
        image = in.readString();
        priceVisible = in.readByte() != 0;
        loyaltyId = in.readInt();
        active = in.readByte() != 0;
        available = in.readByte() != 0;
        note = in.readString();
        extraText = in.readString();
        enabled = in.readByte() != 0;
        visible = in.readByte() != 0;
        redeemable = in.readByte() != 0;
        remaining = in.readInt();
        flagged = in.readByte() != 0;
        shortText = in.readString();
        longText = in.readString();
        category = in.readString();
        // createStringArrayList returns null when a null list was written, so tags can be null
        // after unparcelling.
        tags = in.createStringArrayList();
        source = in.readString();
        offerType = in.readInt();
        // Passes RestaurantData's class loader so the nested Parcelable can be rebuilt; a
        // restaurant written as null comes back as null.
        restaurant = in.readParcelable(RestaurantData.class.getClassLoader());
        favorite = in.readByte() != 0;
        // -1 is the value writeToParcel uses for a null date, so it maps back to null and not to a
        // Date.
        long startTimeMillis = in.readLong();
        startDate = startTimeMillis == -1L ? null : new Date(startTimeMillis);
        long endTimeMillis = in.readLong();
        endDate = endTimeMillis == -1L ? null : new Date(endTimeMillis);
        hasMessage = in.readByte() != 0;
        color = in.readString();
        hidden = in.readByte() != 0;
        message = in.readString();
    }

    /**
     * @return the offerId
     */
    public String getOfferId() {
        return offerId;
    }

    /**
     * @param offerId the offerId to set
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A null price gives "". A price containing a dot is parsed as a double and shown with two
     * decimals in the device locale: "4.5" becomes "4.50 €", or "4,50 €" where the locale uses a
     * decimal comma. A price without a dot is copied as it is, so "4" gives "4 €". A dotted string
     * that is not a number throws NumberFormatException.
     */
    public String getFormattedPrice() {
        if (price == null) {
            return "";
        } else if (price.contains(".")) {
            return String.format(Locale.getDefault(), "%.2f \u20AC", Double.parseDouble(price));
        } else {
            return String.format("%s \u20AC", price);
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * @return the title
     */
    public String getTitle() {
        // Never returns null: a null or empty title comes back as "".
        return !TextUtils.isEmpty(title) ? title : "";
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @param subtitle the subtitle to set
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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

    public String getAltPrice() {
        return altPrice;
    }

    public void setAltPrice(String altPrice) {
        this.altPrice = altPrice;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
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

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public int getOfferType() {
        return offerType;
    }

    public int getLoyaltyId() {
        return loyaltyId;
    }

    public void setLoyaltyId(final int loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Keeps, in input order, each offer whose loyaltyId equals the type's loyalty value. A null
     * list gives an empty list, and the result is always a new ArrayList that the caller may
     * change.
     */
    public static ArrayList<OfferData> filterByLoyaltyType(final UserProfileData.LoyaltyType type, final List<OfferData> offers) {
        final ArrayList<OfferData> userOffers = new ArrayList<>();
        if (offers != null) {
            for (OfferData data : offers) {
                if (data.getLoyaltyId() == type.getLoyaltyValue()) {
                    userOffers.add(data);
                }
            }
        }
        return userOffers;
    }

    /**
     * Uses the same loyalty match as filterByLoyaltyType but keeps only offers for which
     * isSpecialType is true. Together with filterRegularByLoyaltyType it splits that match into
     * two separate lists.
     */
    public static ArrayList<OfferData> filterSpecialByLoyaltyType(final UserProfileData.LoyaltyType type, final List<OfferData> offers) {
        final ArrayList<OfferData> userOffers = new ArrayList<>();
        if (offers != null) {
            for (OfferData data : offers) {
                if (data.getLoyaltyId() == type.getLoyaltyValue() && data.isSpecialType()) {
                    userOffers.add(data);
                }
            }
        }
        return userOffers;
    }

    /**
     * Complement of filterSpecialByLoyaltyType: the same loyalty match, keeping only offers whose
     * type is not special.
     */
    public static ArrayList<OfferData> filterRegularByLoyaltyType(final UserProfileData.LoyaltyType type, final List<OfferData> offers) {
        final ArrayList<OfferData> userOffers = new ArrayList<>();
        if (offers != null) {
            for (OfferData data : offers) {
                if (data.getLoyaltyId() == type.getLoyaltyValue() && !data.isSpecialType()) {
                    userOffers.add(data);
                }
            }
        }
        return userOffers;
    }

    /**
     * True only when price, reward and name are all neither null nor empty. A string of spaces
     * still passes, because TextUtils.isEmpty checks only the length.
     */
    public boolean hasRequiredFields() {
        return !TextUtils.isEmpty(price) && !TextUtils.isEmpty(reward) && !TextUtils.isEmpty(name);
    }

    /**
     * Needs priceVisible set and altPrice non-null; an empty altPrice still counts as shown.
     */
    public boolean isAltPriceShown() {
        return priceVisible && altPrice != null;
    }

    /**
     * Formats the same way as getFormattedPrice but parses with Float, so "2.9" gives "2.90 €". It
     * returns "" whenever isAltPriceShown is false, and that check also keeps the contains call
     * away from a null altPrice.
     */
    public String getAltPriceFormatted() {
        if (isAltPriceShown()) {
            if (altPrice.contains(".")) {
                return String.format(Locale.getDefault(), "%.2f \u20AC", Float.parseFloat(altPrice));
            } else {
                return String.format("%s \u20AC", altPrice);
            }
        }

        return "";
    }

    public boolean hasCouponCode() {
        return !TextUtils.isEmpty(couponCode);
    }

    /**
     * Falls back to "" when no restaurant is attached.
     */
    public String getRestaurantName() {
        return restaurant != null ? restaurant.getName() : "";
    }

    /**
     * 0 stands for no attached restaurant.
     */
    public int getRestaurantNumber() {
        if (restaurant != null) {
            return restaurant.getRestaurantId();
        } else {
            return 0;
        }
    }

    public void setRestaurant(RestaurantData restaurant) {
        this.restaurant = restaurant;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Compares against the "-1" marker set by the no-argument constructor; offerId must be
     * non-null here.
     */
    public boolean hasNoOfferId() {
        return this.offerId.equals("-1");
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

    public void setSource(String source) {
        this.source = source;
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

    public void setFlagged(boolean value) {
        flagged = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    /**
     * False when no restaurant is attached; otherwise returns the restaurant's own isSelected
     * result.
     */
    public boolean isRestaurantOpen() {
        return restaurant != null && restaurant.isSelected();
    }

    public void setStartDate(final Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Subtracts the current time from endDate and cuts the result to whole days toward zero. For
     * example, 47 hours left gives 1 and 20 hours past the end gives 0; a longer overrun gives a
     * negative number. endDate must be non-null.
     */
    public int getDaysLeft() {
        long diff;
        diff = endDate.getTime() - Calendar.getInstance().getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Uses the same difference as getDaysLeft, cut to whole hours, so 90 minutes left gives 1.
     */
    public int getHoursLeft() {
        long diff;
        diff = endDate.getTime() - Calendar.getInstance().getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toHours(diff);
    }

    public boolean hasMessage() {
        return hasMessage;
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    /**
     * True for a null or empty note; a note made only of spaces counts as present.
     */
    public boolean hasNoNote() {
        return note == null || note.isEmpty();
    }

    /**
     * Offer types 2 and 3 count as special; the filter methods use this test to split offers.
     */
    public boolean isSpecialType() {
        return offerType == 2 || offerType == 3;
    }

    /**
     * Needs offer type 10 and hidden unset, so setHidden(true) makes a type-10 offer non-premium.
     */
    public boolean isPremium() {
        return offerType == 10 && !hidden;
    }
    
    /**
     * True only when every test passes: not premium, not available, offer type not 199, and
     * loyalty id neither 3 nor 4.
     */
    public boolean isPurchasable() {

        return !isPremium() && !isAvailable() && getOfferType() != 199 && getLoyaltyId() != 4 && getLoyaltyId() != 3;
    }

    /**
     * Needs the hasMessage flag and message text with something other than whitespace, so the flag
     * set with "  " gives false.
     */
    public boolean hasVisibleMessage() {
        return hasMessage && message != null && !message.trim().isEmpty();
    }

    /**
     * @return the message
     */
    /**
     * The tie-in offer's colour as hex digits without the leading '#'.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the format the Parcel constructor reads back. Each boolean goes out as
     * one byte, 1 or 0, and each null date as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(code);
        dest.writeString(expiryText);
        dest.writeString(altPrice);
        dest.writeString(price);
        dest.writeString(validity);
        dest.writeString(name);
        dest.writeString(couponCode);
        dest.writeString(tag);
        dest.writeString(label);
        dest.writeString(detailUrl);
        dest.writeString(reward);
        dest.writeString(image);
        dest.writeByte((byte) (priceVisible ? 1 : 0));
        dest.writeInt(loyaltyId);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(note);
        dest.writeString(extraText);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (redeemable ? 1 : 0));
        dest.writeInt(remaining);
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeString(shortText);
        dest.writeString(longText);
        dest.writeString(category);
        dest.writeStringList(tags);
        dest.writeString(source);
        dest.writeInt(offerType);
        dest.writeParcelable(restaurant, flags);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
        dest.writeLong(endDate != null ? endDate.getTime() : -1L);
        dest.writeByte((byte) (hasMessage ? 1 : 0));
        dest.writeString(color);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild an offer and newArray to
     * make typed arrays.
     */
    public static final Creator<OfferData> CREATOR = new Creator<OfferData>() {
        @Override
        public OfferData createFromParcel(Parcel in) {
            return new OfferData(in);
        }

        @Override
        public OfferData[] newArray(int size) {
            return new OfferData[size];
        }
    };
}
