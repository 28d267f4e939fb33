package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the combo save answer: "OK" on success.
 */
public class MyComboSaveResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
