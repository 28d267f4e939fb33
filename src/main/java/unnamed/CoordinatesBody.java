/*
 * Gson body for a coordinate pair, sent as doubles named latitude and longitude and set only by
 * the constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CoordinatesBody {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public CoordinatesBody(double latitude,double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
