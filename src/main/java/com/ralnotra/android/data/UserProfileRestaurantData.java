package com.ralnotra.android.data;

/**
 * One of the user's restaurants in the profile: its code (the restaurant id as text) and its sort
 * order, 0 for the favourite.
 */
public class UserProfileRestaurantData {

    private String restaurantCode;
    private int sortOrder;

    public UserProfileRestaurantData() {}

    public UserProfileRestaurantData(String restaurantCode, int sortOrder) {
        this.restaurantCode = restaurantCode;
        this.sortOrder = sortOrder;
    }

    public String getRestaurantCode() {
        return restaurantCode;
    }

    public void setRestaurantCode(String restaurantCode) {
        this.restaurantCode = restaurantCode;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantCode = restaurantId;
    }

    /**
     * The code as a number; -1 when there is no code or it is not a number.
     */
    public int getRestaurantId() {
        if (restaurantCode == null) return -1;
        try {
            return Integer.parseInt(restaurantCode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getId() {
        return getRestaurantId();
    }

    public int getRestaurantNumber() {
        return getRestaurantId();
    }

    /**
     * The restaurant's number, which names it in the filters.
     */
    public int getName() {
        return getRestaurantId();
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder != null ? sortOrder : 0;
    }

    public void setOrder(int order) {
        this.sortOrder = order;
    }

    public void setPosition(int position) {
        this.sortOrder = position;
    }
}
