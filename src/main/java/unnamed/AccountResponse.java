/*
 * Gson envelope for account calls: the inherited code and msg, plus an AccountData payload read
 * from "response".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AccountResponse extends BaseResponse {
    @SerializedName("response")
    private AccountData response;

    public AccountData getResponse() {
        return response;
    }
}
