package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the kid register call: the kid's name, birth date and the avatar picked for it.
 */
public class RegisterChildrenRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("avatar")
    private int avatar;

    public RegisterChildrenRequest(String name, String birthDate, int avatar) {
        this.name = name;
        this.birthDate = birthDate;
        this.avatar = avatar;
    }
}
