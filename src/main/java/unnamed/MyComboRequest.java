package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the saved-combos call: the user whose combos are asked for.
 */
public class MyComboRequest {

    @SerializedName("idUser")
    private String idUser;

    public MyComboRequest(String idUser) {
        this.idUser = idUser;
    }
}
