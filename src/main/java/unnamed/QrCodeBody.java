/*
 * Request body built in one constructor call from user, device, offer and restaurant identifiers
 * plus a QR code string. offerType and restaurantId are boxed, so null values are dropped from the
 * JSON under Gson's defaults.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class QrCodeBody {

    @SerializedName("user")
    private String user;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("offerType")
    private Integer offerType;

    @SerializedName("qrCode")
    private String qrCode;

    @SerializedName("restaurantId")
    private Integer restaurantId;

    public QrCodeBody(String user, String deviceId, String offerId, Integer offerType, String qrCode, Integer restaurantId) {
        this.user = user;
        this.deviceId = deviceId;
        this.offerId = offerId;
        this.offerType = offerType;
        this.qrCode = qrCode;
        this.restaurantId = restaurantId;
    }
}
