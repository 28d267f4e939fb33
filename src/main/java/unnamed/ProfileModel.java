/*
 * Maps the profile JSON object onto fields through Gson, one field per key named in each
 * @SerializedName, with plain getters and setters and no checks. Boxed fields such as Integer and
 * Boolean read back null when a key is absent, while the int and long fields fall back to 0, so
 * only the boxed ones let a caller tell a missing value from a zero. The lists are returned and
 * stored as the same objects, not copies, so edits made through a getter change this model.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.KidData;
import java.util.List;

/**
 * Gson model of the user's profile as the backend returns it.
 */
public class ProfileModel {

    /**
     * Kept as a string; no parsing or format check happens here.
     */
    @SerializedName("profileId")
    private String profileId;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    /**
     * Stored as the raw string the server sends; any date parsing is up to the reader.
     */
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("street")
    private String street;

    @SerializedName("addressLine")
    private String addressLine;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Null when the key is missing, so check it before unboxing into an int, which would throw a
     * NullPointerException.
     */
    @SerializedName("loyaltyLevel")
    private Integer loyaltyLevel;

    /**
     * Boolean here, so it has three states: true, false, or null when the key is absent.
     */
    @SerializedName("subscribed")
    private Boolean subscribed;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Null rather than empty when the key is missing; callers that loop over it need a null check.
     */
    @SerializedName("restaurants")
    private List<RestaurantEntry2> restaurants;

    @SerializedName("verified")
    private Boolean verified;

    @SerializedName("rating")
    private Integer rating;

    /**
     * Parsed on its own, apart from the kids list; nothing here keeps the two in step, so the
     * count may differ from kids.size().
     */
    @SerializedName("kidCount")
    private int kidCount;

    @SerializedName("points")
    private Integer points;

    /**
     * Elements are PreferenceEntry objects, each with its own enabled flag.
     */
    @SerializedName("favorites")
    private List<PreferenceEntry> favorites;

    @SerializedName("kids")
    private List<KidData> kids;

    @SerializedName("pushEnabled")
    private Boolean pushEnabled;

    @SerializedName("smsEnabled")
    private Boolean smsEnabled;

    /**
     * Primitive long: an absent key reads as 0, the same as a zero sent by the server.
     */
    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("updatedAt")
    private long updatedAt;

    @SerializedName("score")
    private Integer score;

    @SerializedName("marketingOptIn")
    private Boolean marketingOptIn;

    @SerializedName("reminderEnabled")
    private Boolean reminderEnabled;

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

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Integer getLoyaltyLevel() {
        return loyaltyLevel;
    }

    public void setLoyaltyLevel(Integer loyaltyLevel) {
        this.loyaltyLevel = loyaltyLevel;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the stored list itself, so changes made to it show up in this model.
     */
    public List<RestaurantEntry2> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<RestaurantEntry2> restaurants) {
        this.restaurants = restaurants;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public int getKidCount() {
        return kidCount;
    }

    /**
     * Changes only the count; the kids list stays as it is.
     */
    public void setKidCount(int kidCount) {
        this.kidCount = kidCount;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public List<PreferenceEntry> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<PreferenceEntry> favorites) {
        this.favorites = favorites;
    }

    public List<KidData> getKids() {
        return kids;
    }

    /**
     * Replaces the list reference without updating kidCount.
     */
    public void setKids(List<KidData> kids) {
        this.kids = kids;
    }

    public Boolean getPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public Boolean getSmsEnabled() {
        return smsEnabled;
    }

    public void setSmsEnabled(Boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes the value as given; no unit or range is checked.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Boolean getMarketingOptIn() {
        return marketingOptIn;
    }

    public void setMarketingOptIn(Boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public Boolean getReminderEnabled() {
        return reminderEnabled;
    }

    public void setReminderEnabled(Boolean reminderEnabled) {
        this.reminderEnabled = reminderEnabled;
    }
}
