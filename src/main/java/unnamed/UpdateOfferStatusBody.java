package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the daily offer status call: the device, the new status, the offer and its date.
 */
public class UpdateOfferStatusBody {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("status")
    private int status;

    @SerializedName("offerId")
    private int offerId;

    @SerializedName("offerDate")
    private String offerDate;

    public UpdateOfferStatusBody(String deviceId, int status, int offerId, String offerDate) {
        this.deviceId = deviceId;
        this.status = status;
        this.offerId = offerId;
        this.offerDate = offerDate;
    }
}
