/*
 * Request body pairing an int type with a restaurant id sent as a string, both fixed at
 * construction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RestaurantTypeBody {

    @SerializedName("type")
    private int type;

    @SerializedName("idRestaurant")
    private String idRestaurant;

    public RestaurantTypeBody(int type, String idRestaurant) {
        this.type = type;
        this.idRestaurant = idRestaurant;
    }

}
