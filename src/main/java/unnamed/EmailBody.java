/*
 * Gson request body carrying only an email string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EmailBody {

    @SerializedName("email")
    private String email;

    public EmailBody(String email){
        this.email = email;
    }


}
