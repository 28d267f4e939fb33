/*
 * Gson-filled description of one watched restaurant: its id, centre coordinates and fence radius,
 * with setters for building entries in code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one restaurant to watch with a geofence.
 */
public class GeofencingRestaurantEntry {

    /**
     * Gson leaves primitive fields at their defaults when a key is missing, so an absent id reads
     * as 0 and absent coordinates as 0.0.
     */
    @SerializedName("restaurantId")
    private int restaurantId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * A missing radius likewise stays at 0.
     */
    @SerializedName("radius")
    private float radius;

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
