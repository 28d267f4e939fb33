/*
 * Carries the locator's search criteria as a mutable, Parcelable bean: a double radius, two
 * strings, an android.location.Location, a list of integer ids and an optional integer limit. The
 * limit is kept boxed so callers can tell unset from 0 through hasMaxResults, while getMaxResults
 * substitutes 0 when it is unset. writeToParcel and the protected Parcel constructor must list the
 * fields in the same order. The Location, the list and the limit go through writeValue and
 * readValue, so nulls round-trip.
 */
package com.ralnotra.android.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The locator's search filter: radius in kilometres, the text searched (sortBy), the cuisine (or
 * destination of a route), the centre, the characteristic ids, and a single restaurant id kept as
 * maxResults.
 */
public class Filter implements Parcelable {

    private double radius;
    private String sortBy;
    private String cuisine;
    private Location location;
    private List<Integer> categoryIds;
    /**
     * Null means no limit has been set; setMaxResults takes a primitive int, so it cannot clear
     * the limit back to null.
     */
    private Integer maxResults;

    public Filter() {}

    public double getRadius() {
        return radius;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public boolean hasMaxResults() {
        return maxResults != null;
    }

    public int getMaxResults() {
        // Unboxes only when the value is non-null, so an unset limit gives 0 instead of a
        // NullPointerException.
        return maxResults != null ? maxResults : 0;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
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
        out.writeDouble(radius);
        out.writeString(sortBy);
        out.writeString(cuisine);
        out.writeValue(location);
        out.writeValue(categoryIds);
        out.writeValue(maxResults);
    }

    @SuppressWarnings("unchecked")
    protected Filter(Parcel in) {
        radius = in.readDouble();
        sortBy = in.readString();
        cuisine = in.readString();
        // Location is Parcelable, so readValue rebuilds it; a null written by writeValue reads
        // back as null.
        location = (Location) in.readValue(Filter.class.getClassLoader());
        categoryIds = (List<Integer>) in.readValue(Filter.class.getClassLoader());
        maxResults = (Integer) in.readValue(Filter.class.getClassLoader());
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
