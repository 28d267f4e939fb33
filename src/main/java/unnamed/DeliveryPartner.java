/*
 * Read-only model that Gson fills from JSON: one partner entry with a name, title and legal texts,
 * an image string, a link and an availability value. It is read through getters and has no
 * setters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryPartner {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("titleText")
    private String titleText;

    @Expose
    @SerializedName("legalText")
    private String legalText;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Boxed Integer, so a missing availability key stays null; unboxing it into an int without a
     * check would throw.
     */
    @Expose
    @SerializedName("availability")
    private Integer availability;

    @Expose
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getLegalText() {
        return legalText;
    }

    public String getImage() {
        return image;
    }

    public Integer getAvailability() {
        return availability;
    }

    public String getLink() {
        return link;
    }
}
