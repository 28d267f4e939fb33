package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a route's encoded polyline.
 */
public class OverviewPolyline {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
