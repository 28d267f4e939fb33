/*
 * Request body naming a section for a device and a list of restaurant ids, filled through setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SectionBody {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("section")
    private String section;
    @SerializedName("idRestaurant")
    private List<Integer> idRestaurant;

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setIdRestaurant(List<Integer> idRestaurant) {
        this.idRestaurant = idRestaurant;
    }

    /**
     * Replaces any earlier list with a fresh one holding just this id, so setIdRestaurant(7) sends
     * [7].
     */
    public void setIdRestaurant(int id){
        this.idRestaurant = new ArrayList<>();
        this.idRestaurant.add(id);
    }
}
