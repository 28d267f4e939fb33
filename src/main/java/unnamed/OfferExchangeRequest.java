package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the offer exchange calls: the offer, the device and the offer type, or the id of an
 * exchange already made.
 */
public class OfferExchangeRequest {

    @SerializedName("idOffer")
    private String idOffer;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("offerType")
    private int offerType;

    @SerializedName("offerDataExchangeId")
    private String offerDataExchangeId;

    public void setOfferDataExchangeId(String offerDataExchangeId) {
        this.offerDataExchangeId = offerDataExchangeId;
    }

    public OfferExchangeRequest() {
    }

    public OfferExchangeRequest(String idOffer, String deviceId, int offerType) {
        this.idOffer = idOffer;
        this.deviceId = deviceId;
        this.offerType = offerType;
    }
}
