/*
 * Holds one restaurant's identity, address, contact details, opening hours, coordinates, service
 * flags and category ids, mostly as plain fields behind getters and setters. A few readers build
 * values from those fields: an id string, an HTML address and a space-joined tag string for text
 * search. The ClusterItem methods give the map clustering library the stored coordinates, name and
 * address, and isAtPosition compares a map position against the same coordinates. The Parcel
 * writer and the Parcel constructor move every field in one fixed order, so the object can pass
 * between Android components through CREATOR.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant as the locator, the maps and the profile screens use it. It is a cluster item, so
 * the map clusters place it at its coordinates.
 */
public class RestaurantData implements Parcelable, ClusterItem {

    /**
     * Boxed so that it can be null; isUnassigned, isEmpty and getRestaurantIdText each treat null
     * as no restaurant.
     */
    private Integer restaurantId;
    private Integer groupId;
    private String name;
    private String address;
    private String zipCode;
    private String province;
    private String city;
    private String phone;
    private String openingHours;
    private String openingHoursMcAuto;
    private String details;
    private String imageUrl;
    /**
     * Stored in float precision, which isAtPosition relies on when it narrows a map position
     * before comparing.
     */
    private float latitude;
    private float longitude;
    private boolean qrAccepted;
    private boolean hasClr;
    private boolean open;
    /**
     * Written to the parcel like the other flags, so a selection travels with the object between
     * components.
     */
    private boolean selected;
    private boolean driveThru;
    private double distance;
    /**
     * May be null; the parcel writes it with writeValue, which accepts null.
     */
    private List<Integer> categoryIds;

    public RestaurantData() {}

    /**
     * Builds a minimal entry with only id and name; every other field keeps its default of null, 0
     * or false.
     */
    public RestaurantData(Integer restaurantId, String name) {
        this.restaurantId = restaurantId;
        this.name = name;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Same value as getRestaurantId.
     */
    public Integer getId() {
        return restaurantId;
    }

    /**
     * The id as text, as the favourite calls send it; "" when there is no id.
     */
    public String getRestaurantIdText() {
        return restaurantId != null ? String.valueOf(restaurantId) : "";
    }

    /**
     * True when no restaurant was chosen: no id, or the -1 the preferences store for none.
     */
    public boolean isUnassigned() {
        // Ids of zero or below also count as unassigned, so 0 and -1 both give true, while 1 gives
        // false.
        return restaurantId == null || restaurantId <= 0;
    }

    /**
     * True for the placeholder returned when no restaurant matches: neither id nor name.
     */
    public boolean isEmpty() {
        // Both must be null; an entry built with only an id, or only a name, is not empty.
        return restaurantId == null && name == null;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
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

    /**
     * Address and city on two lines, for the HTML info window.
     */
    public String getAddressHtml() {
        // Example: address "A" and city "B" give "A<br/>B"; with a null address only "B" comes
        // back with no leading break, and with both null the result is the empty string.
        StringBuilder html = new StringBuilder();
        if (address != null) html.append(address);
        if (city != null) {
            if (html.length() > 0) html.append("<br/>");
            html.append(city);
        }
        return html.toString();
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getSchedule() {
        return openingHours;
    }

    public String getOpeningHoursMcAuto() {
        return openingHoursMcAuto;
    }

    public void setOpeningHoursMcAuto(String openingHoursMcAuto) {
        this.openingHoursMcAuto = openingHoursMcAuto;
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

    /**
     * Words the locator's text search matches besides name and city: address, zip code and
     * province.
     */
    public String getTags() {
        // Null parts are skipped and each kept part is followed by one space, which trim then
        // drops at the end: address "A", zip null and province "C" give "A C"; all null give "".
        StringBuilder tags = new StringBuilder();
        for (String tag : new String[]{address, zipCode, province}) {
            if (tag != null) tags.append(tag).append(' ');
        }
        return tags.toString().trim();
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public boolean isQrAccepted() {
        return qrAccepted;
    }

    public void setQrAccepted(boolean qrAccepted) {
        this.qrAccepted = qrAccepted;
    }

    public boolean isHasClr() {
        return hasClr;
    }

    public void setHasClr(boolean hasClr) {
        this.hasClr = hasClr;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDriveThru() {
        return driveThru;
    }

    public void setDriveThru(boolean driveThru) {
        this.driveThru = driveThru;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * True when the restaurant stands at the given map position (the coordinates compared as
     * stored, in float precision).
     */
    public boolean isAtPosition(LatLng position) {
        // The doubles of the map position are narrowed to float before the exact comparison, so a
        // position built by getPosition from these same floats matches, because widening a finite
        // float to double and narrowing it back gives the same value. A null position gives false.
        return position != null && (float) position.latitude == latitude
                && (float) position.longitude == longitude;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng on each call, with the floats widened to double; the library's LatLng
        // constructor clamps latitude to -90 to 90 and wraps longitude into -180 to 180.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue records the type along with the value and accepts null, so the boxed ids may
        // be null here; the strings go through writeString, which also carries null.
        out.writeValue(restaurantId);
        out.writeValue(groupId);
        out.writeString(name);
        out.writeString(address);
        out.writeString(zipCode);
        out.writeString(province);
        out.writeString(city);
        out.writeString(phone);
        out.writeString(openingHours);
        out.writeString(openingHoursMcAuto);
        out.writeString(details);
        out.writeString(imageUrl);
        out.writeFloat(latitude);
        out.writeFloat(longitude);
        // Booleans travel as one byte each, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        out.writeByte((byte) (qrAccepted ? 1 : 0));
        out.writeByte((byte) (hasClr ? 1 : 0));
        out.writeByte((byte) (open ? 1 : 0));
        out.writeByte((byte) (selected ? 1 : 0));
        out.writeByte((byte) (driveThru ? 1 : 0));
        out.writeDouble(distance);
        // The list is written as a generic value so that a null list survives the trip.
        out.writeValue(categoryIds);
    }

    @SuppressWarnings("unchecked")
    protected RestaurantData(Parcel in) {
        // Reads in exactly the write order; a field read out of order would take another field's
        // bytes. The class loader argument lets readValue rebuild the boxed Integer.
        restaurantId = (Integer) in.readValue(Integer.class.getClassLoader());
        groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        address = in.readString();
        zipCode = in.readString();
        province = in.readString();
        city = in.readString();
        phone = in.readString();
        openingHours = in.readString();
        openingHoursMcAuto = in.readString();
        details = in.readString();
        imageUrl = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        qrAccepted = in.readByte() != 0;
        hasClr = in.readByte() != 0;
        open = in.readByte() != 0;
        selected = in.readByte() != 0;
        driveThru = in.readByte() != 0;
        distance = in.readDouble();
        // This unchecked cast is why the constructor suppresses warnings: readValue returns only
        // an Object, here the list rebuilt from the parcel, or null.
        List<Integer> ids = (List<Integer>) in.readValue(ArrayList.class.getClassLoader());
        categoryIds = ids;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel; newArray
     * lets it allocate typed arrays.
     */
    public static final Creator<RestaurantData> CREATOR = new Creator<RestaurantData>() {
        public RestaurantData createFromParcel(Parcel source) {
            return new RestaurantData(source);
        }

        public RestaurantData[] newArray(int size) {
            return new RestaurantData[size];
        }
    };
}
