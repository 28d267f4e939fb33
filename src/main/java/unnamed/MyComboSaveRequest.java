package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the combo save call: the user, device, push token, the combo's name and its three
 * products (the third may be null).
 */
public class MyComboSaveRequest {

    @SerializedName("idUser")
    private String idUser;

    @SerializedName("idDevice")
    private String idDevice;

    @SerializedName("pushToken")
    private String pushToken;

    @SerializedName("name")
    private String name;

    @SerializedName("product1")
    private Integer product1;

    @SerializedName("product2")
    private Integer product2;

    @SerializedName("product3")
    private Integer product3;

    public MyComboSaveRequest(String idUser, String idDevice, String pushToken, String name, Integer product1, Integer product2, Integer product3) {
        this.idUser = idUser;
        this.idDevice = idDevice;
        this.pushToken = pushToken;
        this.name = name;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
    }
}
