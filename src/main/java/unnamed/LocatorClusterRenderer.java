/*
 * Renders restaurants on a Google Map through the maps clustering library, filling each single
 * marker's icon, title, snippet and position before the default renderer draws it; clusters keep
 * the library's default look and grouping rule.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;

public class LocatorClusterRenderer extends DefaultClusterRenderer<RestaurantData> {

    LocatorClusterRenderer(Context context, GoogleMap googleMap, ClusterManager clusterManager) {
        super(context, googleMap, clusterManager);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster cluster) {
        // Defers to the library's rule for when a group of items is drawn as a cluster.
        return super.shouldRenderAsCluster(cluster);
    }

    @Override
    public void onBeforeClusterItemRendered(RestaurantData item, MarkerOptions markerOptions) {
        configureMarker((RestaurantData) item, markerOptions);
    }

    /**
     * Drive-thru restaurants get the first pin drawable and all others the second. The snippet is
     * the address, or empty when there is none, so a null address never reaches the marker. The
     * parent call runs last so it sees the filled options.
     */
    protected void configureMarker(RestaurantData restaurant, MarkerOptions markerOptions) {

        int icon;

        //Favorite Restaurant
        if (restaurant.isDriveThru()) {
            icon = R.drawable.ic_pin_rest_favorito;
        }else{
            icon = R.drawable.pin_restaurante_mapa;
        }

        LatLng mLatLng = restaurant.getPosition();



        String snippet = "";
        if (restaurant.getAddress() != null) {
            snippet += restaurant.getAddress();
        }

        // Configure marker
        markerOptions.title(restaurant.getName());
        markerOptions.snippet(snippet);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(icon));
        markerOptions.position(mLatLng);


        //Draw marker
        super.onBeforeClusterItemRendered(restaurant, markerOptions);
    }

    @Override
    public void onBeforeClusterRendered(Cluster<RestaurantData> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

}
