package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the kiosk redemption call: the device, the offer and the user's loyalty level.
 */
public class RedeemOfferRequest {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("idOffer")
    private Integer idOffer;

    @SerializedName("userLevel")
    private Integer userLevel;

    public RedeemOfferRequest(String deviceId, Integer idOffer, Integer userLevel) {
        this.deviceId = deviceId;
        this.idOffer = idOffer;
        this.userLevel = userLevel;
    }
}
