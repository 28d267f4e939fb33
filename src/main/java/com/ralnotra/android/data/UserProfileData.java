/*
 * Holds the user's profile as fields with accessors and adds a few readers that derive values: an
 * avatar path, a first-name display form, a theme id from the loyalty level, a kids check and the
 * favourite restaurant picked from the restaurant list. Several accessor pairs share one field, so
 * writing through one name changes what the other returns: email and nickname, phone and street,
 * name and fullName, birthday and birthDate, numChildren and kidCount, acceptEmail and subscribed,
 * legal terms and favorites. The nested LoyaltyType maps stored level numbers to named levels.
 */
package com.ralnotra.android.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegalTermItem;

/**
 * The signed-in user's profile: what the backend's profile call returns plus what the profile
 * tables keep (loyalty details, McAuto survey dates, restaurants and kids).
 */
public class UserProfileData {

    /**
     * Loyalty levels. The number is both the level the profile stores and the loyalty id the
     * offers carry.
     */
    public enum LoyaltyType {
        /**
         * The values equal the ordinals, 0 to 5, but lookups go by loyaltyValue, so reordering the
         * constants alone would not change which number maps to which level.
         */
        RESTAURANT(0),
        BRONZE(1),
        SILVER(2),
        GOLD(3),
        BLACK(4),
        NEW_BLACK(5);

        private final int loyaltyValue;

        LoyaltyType(int loyaltyValue) {
            this.loyaltyValue = loyaltyValue;
        }

        public int getLoyaltyValue() {
            return loyaltyValue;
        }

        /**
         * The level for a stored value; BRONZE, the first level, for an unknown one.
         */
        public static LoyaltyType fromValue(int value) {
            // Example: 3 gives GOLD, while 9 or -1 finds no match and falls back to BRONZE, so
            // this never returns null.
            LoyaltyType type = fromLoyaltyValue(value);
            return type != null ? type : BRONZE;
        }

        /**
         * The level whose loyalty id is the given one, or null when none is.
         */
        public static LoyaltyType fromLoyaltyValue(Integer loyaltyValue) {
            // A null id is answered before the loop, which would otherwise throw when unboxing it
            // for the comparison.
            if (loyaltyValue == null) return null;
            for (LoyaltyType type : values()) {
                // Linear scan over the six levels; the values are distinct, so at most one
                // matches.
                if (type.loyaltyValue == loyaltyValue) return type;
            }
            return null;
        }
    }

    private String profileId;
    private String avatarUrl;
    private String photoUrl;
    private String socialType;
    private String socialId;
    private String fullName;
    private String nickname;
    private String birthDate;
    private String street;
    private String addressLine;
    private String mobileNumber;
    private String genre;
    private String zipCode;
    private String country;
    private String externalId;
    /**
     * Boxed so that no level can be told apart from level 0: hasLoyaltyLevel checks for null, and
     * getThemeId maps null to 0.
     */
    private Integer loyaltyLevel;
    private String loyaltyExpirationDate;
    private int loyaltyDaysCountdown;
    private float remainingMoney;
    private float loyaltyPercentage;
    private boolean subscribed;
    private boolean verified;
    private boolean phoneVerified;
    private boolean pushEnabled;
    private boolean smsEnabled;
    private boolean marketingOptIn;
    private boolean reminderEnabled;
    private boolean deliveryAlert;
    private boolean mcAndGoAccepted;
    private boolean hasMcAutoAndGo;
    private long surveyMcAutoAndGo;
    private long surveyMcAutoAndGo2;
    private boolean userTest;
    private boolean crm;
    private Integer rating;
    private Integer points;
    private Integer score;
    private long createdAt;
    private long updatedAt;
    private int kidCount;
    /**
     * Both lists start empty rather than null, but setRestaurants and setKids accept null, and
     * addRestaurant, hasKids and getDefaultRestaurant each check for it.
     */
    private List<UserProfileRestaurantData> restaurants = new ArrayList<>();
    private List<KidData> kids = new ArrayList<>();
    /**
     * Starts null, unlike the two lists above, so either of its readers may return null.
     */
    private List<LegalTermItem> favorites;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Path of the avatar image: the uploaded photo when there is one, else the avatar url.
     */
    public String getAvatarPath() {
        // TextUtils.isEmpty treats null and "" alike, so an empty photo url also falls back to the
        // avatar url; when both are empty the avatar url is returned as it is, null or "".
        return !TextUtils.isEmpty(photoUrl) ? photoUrl : avatarUrl;
    }

    public boolean hasAvatar() {
        // True only when the chosen path, photo or avatar, is neither null nor empty.
        return !TextUtils.isEmpty(getAvatarPath());
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The account e-mail, which the profile answer carries as its nickname.
     */
    public String getEmail() {
        return nickname;
    }

    public void setEmail(String email) {
        this.nickname = email;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    /**
     * The id of the account the profile was made from by a social login, or null for an e-mail
     * account.
     */
    public String getExternalId() {
        // The external id wins whenever it is non-null, even when it is empty; otherwise the
        // social id is returned, which may itself be null.
        return externalId != null ? externalId : socialId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getName() {
        return fullName;
    }

    public void setName(String name) {
        this.fullName = name;
    }

    /**
     * The name for the toolbar: the first word of the name.
     */
    public String getFormattedName() {
        // Null or empty names give "" before any split.
        if (TextUtils.isEmpty(fullName)) return "";
        // Trimming first keeps leading spaces from producing an empty first piece: "  First Last "
        // trims to "First Last" and splits into "First" and "Last", so "First" is shown; a name of
        // only spaces trims to "", whose split gives one empty piece, so "" comes back.
        return fullName.trim().split("\\s+")[0];
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthday() {
        return birthDate;
    }

    public void setBirthday(String birthday) {
        this.birthDate = birthday;
    }

    public boolean hasBirthday() {
        // Checks only for a non-empty string; the date's format is not checked.
        return !TextUtils.isEmpty(birthDate);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * The mobile phone: the street field, which UserDataMapper sends as "mobilephone" and reads
     * back from the profile's "street".
     */
    public String getPhone() {
        return street;
    }

    public void setPhone(String phone) {
        this.street = phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getLoyaltyLevel() {
        return loyaltyLevel;
    }

    public void setLoyaltyLevel(Integer loyaltyLevel) {
        this.loyaltyLevel = loyaltyLevel;
    }

    public boolean hasLoyaltyLevel() {
        return loyaltyLevel != null;
    }

    /**
     * The profile theme follows the loyalty level; 0 when there is none.
     */
    public int getThemeId() {
        // Unboxes the level: a stored 3 gives theme 3, and no level gives 0, the same number as
        // RESTAURANT's value.
        return loyaltyLevel != null ? loyaltyLevel : 0;
    }

    public String getLoyaltyExpirationDate() {
        return loyaltyExpirationDate;
    }

    public void setLoyaltyExpirationDate(String loyaltyExpirationDate) {
        this.loyaltyExpirationDate = loyaltyExpirationDate;
    }

    public int getLoyaltyDaysCountdown() {
        return loyaltyDaysCountdown;
    }

    public void setLoyaltyDaysCountdown(int loyaltyDaysCountdown) {
        this.loyaltyDaysCountdown = loyaltyDaysCountdown;
    }

    public float getRemainingMoney() {
        return remainingMoney;
    }

    public void setRemainingMoney(float remainingMoney) {
        this.remainingMoney = remainingMoney;
    }

    public float getLoyaltyPercentage() {
        return loyaltyPercentage;
    }

    public void setLoyaltyPercentage(float loyaltyPercentage) {
        this.loyaltyPercentage = loyaltyPercentage;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        // A null Boolean becomes false, so passing null clears the flag rather than throwing on
        // unboxing.
        this.subscribed = subscribed != null && subscribed;
    }

    /**
     * Same flag as getSubscribed: the user receives e-mail.
     */
    public boolean isAcceptEmail() {
        return subscribed;
    }

    public void setAcceptEmail(Boolean acceptEmail) {
        // Delegates so that both names keep the same null-to-false rule.
        setSubscribed(acceptEmail);
    }

    public boolean hasDeliveryAlert() {
        return deliveryAlert;
    }

    public void setDeliveryAlert(boolean deliveryAlert) {
        this.deliveryAlert = deliveryAlert;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        // The same null-to-false rule as setSubscribed applies here and in the other boxed flag
        // setters below.
        this.verified = verified != null && verified;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled != null && pushEnabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setSmsEnabled(Boolean smsEnabled) {
        this.smsEnabled = smsEnabled != null && smsEnabled;
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }

    public void setMarketingOptIn(Boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn != null && marketingOptIn;
    }

    public boolean isReminderEnabled() {
        return reminderEnabled;
    }

    public void setReminderEnabled(Boolean reminderEnabled) {
        this.reminderEnabled = reminderEnabled != null && reminderEnabled;
    }

    public boolean isMcAndGoAccepted() {
        return mcAndGoAccepted;
    }

    public void setMcAndGoAccepted(boolean mcAndGoAccepted) {
        this.mcAndGoAccepted = mcAndGoAccepted;
    }

    public boolean isHasMcAutoAndGo() {
        return hasMcAutoAndGo;
    }

    public void setHasMcAutoAndGo(boolean hasMcAutoAndGo) {
        this.hasMcAutoAndGo = hasMcAutoAndGo;
    }

    public long getSurveyMcAutoAndGo() {
        return surveyMcAutoAndGo;
    }

    public void setSurveyMcAutoAndGo(long surveyMcAutoAndGo) {
        this.surveyMcAutoAndGo = surveyMcAutoAndGo;
    }

    public long getSurveyMcAutoAndGo2() {
        return surveyMcAutoAndGo2;
    }

    public void setSurveyMcAutoAndGo2(long surveyMcAutoAndGo2) {
        this.surveyMcAutoAndGo2 = surveyMcAutoAndGo2;
    }

    public boolean isUserTest() {
        return userTest;
    }

    public void setUserTest(boolean userTest) {
        this.userTest = userTest;
    }

    public boolean isCrm() {
        return crm;
    }

    public void setCrm(boolean crm) {
        this.crm = crm;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getKidCount() {
        return kidCount;
    }

    public void setKidCount(int kidCount) {
        this.kidCount = kidCount;
    }

    public int getNumChildren() {
        return kidCount;
    }

    public void setNumChildren(int numChildren) {
        this.kidCount = numChildren;
    }

    public List<KidData> getKids() {
        return kids;
    }

    public void setKids(List<KidData> kids) {
        this.kids = kids;
    }

    public boolean hasKids() {
        // Either source is enough: a kid count of 2 with an empty list gives true, and so does a
        // count of 0 with one KidData in the list; a null list with count 0 gives false.
        return kidCount > 0 || (kids != null && !kids.isEmpty());
    }

    public List<UserProfileRestaurantData> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<UserProfileRestaurantData> restaurants) {
        this.restaurants = restaurants;
    }

    public void addRestaurant(UserProfileRestaurantData restaurant) {
        // Creates the list on demand in case setRestaurants was given null.
        if (restaurants == null) restaurants = new ArrayList<>();
        restaurants.add(restaurant);
    }

    /**
     * The favourite restaurant: the one with the lowest sort order, the first on a tie. A profile
     * without restaurants gives an empty entry, whose id is -1.
     */
    public UserProfileRestaurantData getDefaultRestaurant() {
        UserProfileRestaurantData best = null;
        if (restaurants != null) {
            for (UserProfileRestaurantData restaurant : restaurants) {
                // Null entries and entries without a restaurant code are skipped, so they can
                // never be chosen.
                if (restaurant == null || restaurant.getRestaurantCode() == null) continue;
                // Strict less-than keeps the earlier entry on a tie: sort orders 2, 1, 1 select
                // the second entry.
                if (best == null || restaurant.getSortOrder() < best.getSortOrder()) best = restaurant;
            }
        }
        // Never returns null; without a candidate a new UserProfileRestaurantData is built, whose
        // restaurant code getRestaurantProfile then checks.
        return best != null ? best : new UserProfileRestaurantData();
    }

    /**
     * The id of the favourite restaurant, or null when there is none.
     */
    public Integer getRestaurantProfile() {
        UserProfileRestaurantData restaurant = getDefaultRestaurant();
        // getDefaultRestaurant picks only entries with a non-null code, so a null code here can
        // only come from the newly built entry, and null is returned; otherwise the chosen entry's
        // id is.
        return restaurant.getRestaurantCode() != null ? restaurant.getRestaurantId() : null;
    }

    public List<LegalTermItem> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<LegalTermItem> favorites) {
        this.favorites = favorites;
    }

    /**
     * The legal terms the user answered; they come in the profile's preferences list.
     */
    public List<LegalTermItem> getLegalTerms() {
        return favorites;
    }
}
