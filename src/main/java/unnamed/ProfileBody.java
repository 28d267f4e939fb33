/*
 * Request body for profile data, built only through setters. Any object field that is never set
 * stays null and, under Gson's default settings, is dropped from the JSON. childrenNum stays 0 and
 * is always sent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.KidData;

import java.util.List;

public class ProfileBody {

    @SerializedName("name")
    private String name;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("mobilephone")
    private String mobilephone;

    /**
     * Boxed Boolean, so an unset choice is omitted instead of being sent as false.
     */
    @SerializedName("receiveEmail")
    private Boolean receiveEmail;

    @SerializedName("restaurants")
    private List<RestaurantEntry2> restaurants;

    @SerializedName("children")
    private List<KidData> children;

    /**
     * Set independently of children; nothing here derives it from that list's size.
     */
    @SerializedName("childrenNum")
    private int childrenNum;

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setReceiveEmail(Boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setRestaurants(List<RestaurantEntry2> restaurants) {
        this.restaurants = restaurants;
    }

    public void setChildren(List<KidData> children) {
        this.children = children;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }
}
