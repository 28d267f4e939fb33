package com.ralnotra.android.data;

/**
 * A restaurant that offers the McAuto service, as the configuration lists it.
 */
public class RestaurantMcautoData {

    private int restaurantId;

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }
}
