/*
 * Response payload holding a token, a title and the list of partner entries; Gson fills it and
 * callers only read it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryPartnersBody {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Null when the JSON has no deliveryPartners key.
     */
    @Expose
    @SerializedName("deliveryPartners")
    private List<DeliveryPartner> deliveryPartners;

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public List<DeliveryPartner> getDeliveryPartners() {
        return deliveryPartners;
    }
}
