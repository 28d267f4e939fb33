/*
 * Gson wrapper for the "routes" array of RouteData. The list stays null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteList {
    @SerializedName("routes")
    private List<RouteData> routes;

    public List<RouteData> getRoutes() {
        return routes;
    }
}
