package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the user's restaurants in a register request.
 */
public class RestaurantModel {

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
}
