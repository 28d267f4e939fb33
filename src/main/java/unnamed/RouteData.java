package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one route of the directions call.
 */
public class RouteData {

    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
