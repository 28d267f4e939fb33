/*
 * Request body for creating an account, filled through setters. It holds both the password field
 * and the social-login fields (socialType, socialId, socialToken). Gson by default omits whichever
 * of them stay null, so one class can serve both kinds of sign-up.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterBody {

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    @SerializedName("password")
    private String password;

    /**
     * Boxed, so an unset type is omitted rather than sent as 0.
     */
    @SerializedName("socialType")
    private Integer socialType;

    @SerializedName("socialId")
    private String socialId;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("mobilephone")
    private String mobilephone;

    /**
     * Boxed Boolean; null leaves the key out of the JSON.
     */
    @SerializedName("receiveEmail")
    private Boolean receiveEmail;

    /**
     * Holds RestaurantModel entries, while ProfileBody sends RestaurantEntry2 entries under the
     * same restaurants key.
     */
    @SerializedName("restaurants")
    private List<RestaurantModel> restaurants;

    @SerializedName("socialToken")
    private String socialToken;


    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialType(Integer socialType) {
        this.socialType = socialType;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setRestaurants(List<RestaurantModel> restaurants) {
        this.restaurants = restaurants;
    }

    public void setReceiveEmail(Boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }
}
