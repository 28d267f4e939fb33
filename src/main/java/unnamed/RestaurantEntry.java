/*
 * Gson fills each field by reflection from the key in its @SerializedName, so a key missing from
 * the JSON leaves the Java default (0, null or false). Each getter and setter reads or writes one
 * field with no conversion or check.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one restaurant as the restaurants call returns it. Coordinates come as text or
 * numbers and the characteristic ids as one comma-joined string. The app shows openingHours as
 * the phone (shown and dialled), details as the opening hours and imageUrl as the drive-thru
 * hours, so each is read from the JSON name that holds that.
 */
public class RestaurantEntry {

    /**
     * Stays 0 when the key is absent, so a 0 here cannot tell a missing id from a real one.
     */
    @SerializedName("restaurantId")
    private int restaurantId;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("phone")
    private String openingHours;

    /**
     * Kept as text: Gson turns a JSON number into its string form here, so 40.4 becomes "40.4",
     * and any numeric use must parse it and handle null.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Filled from the district key, so getPhone returns the district text.
     */
    @SerializedName("district")
    private String phone;

    @SerializedName("openingHours")
    private String details;

    @SerializedName("openingHoursMcAuto")
    private String imageUrl;

    /**
     * false when the key is absent, the same value as a closed restaurant.
     */
    @SerializedName("open")
    private boolean open;

    /**
     * One string such as "1,4,7"; splitting it is left to the reader, and an absent key gives
     * null, not an empty string.
     */
    @SerializedName("categoryIds")
    private String categoryIds;

    /**
     * Parsed like the other keys, so it starts false unless the payload sends true.
     */
    @SerializedName("selected")
    private boolean selected;

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
