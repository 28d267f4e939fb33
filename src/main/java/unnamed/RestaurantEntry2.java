package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the user's restaurants in a profile update and in the profile payload.
 */
public class RestaurantEntry2 {

    @SerializedName("restaurantCode")
    private String restaurantCode;

    @SerializedName("sortOrder")
    private int sortOrder;

    public String getRestaurantCode() {
        return restaurantCode;
    }

    public void setRestaurantCode(String restaurantCode) {
        this.restaurantCode = restaurantCode;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public RestaurantEntry2() {
    }

    /**
     * An entry for the given restaurant number, first in order; 0 stands for no restaurant.
     */
    public RestaurantEntry2(int restaurantCode) {
        this.restaurantCode = String.valueOf(restaurantCode);
    }
}
