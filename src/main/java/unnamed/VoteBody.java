/*
 * Vote request body built in one constructor call: voter email, vote id, chosen option, four
 * integer category values, a device id and a push token.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VoteBody {

    @SerializedName("email")
    private String email;

    @SerializedName("idVote")
    private String idVote;

    @SerializedName("choice")
    private String choice;

    @SerializedName("cat0")
    private int category0;

    @SerializedName("cat1")
    private int category1;

    @SerializedName("cat2")
    private int category2;

    @SerializedName("cat3")
    private int category3;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("pushwooshToken")
    private String pushwooshToken;

    /**
     * Arguments are offset by one against the fields: category1 fills cat0 and category4 fills
     * cat3, so argument position, not parameter name, decides the JSON key.
     */
    public VoteBody(String email, String idVote, String choice, int category1, int category2, int category3, int category4, String deviceId, String pushwooshToken) {
        this.email = email;
        this.idVote = idVote;
        this.choice = choice;
        this.category0 = category1;
        this.category1 = category2;
        this.category2 = category3;
        this.category3 = category4;
        this.deviceId = deviceId;
        this.pushwooshToken = pushwooshToken;
    }

}
