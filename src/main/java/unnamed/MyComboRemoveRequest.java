package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the combo delete call: the user and the combo.
 */
public class MyComboRemoveRequest {

    @SerializedName("idUser")
    private String idUser;

    @SerializedName("idMyCombo")
    private Integer idMyCombo;

    public MyComboRemoveRequest(String idUser, Integer idMyCombo) {
        this.idUser = idUser;
        this.idMyCombo = idMyCombo;
    }
}
