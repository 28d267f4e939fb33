package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the kid register call: the kid's name, birth date and gender.
 */
public class RegisterChildrenRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("gender")
    private String gender;

    public RegisterChildrenRequest(String name, String birthDate, String gender) {
        this.name = name;
        this.birthDate = birthDate;
        this.gender = gender;
    }
}
