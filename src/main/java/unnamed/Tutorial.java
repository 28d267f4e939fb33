/*
 * Read-only tutorial model that Gson fills from JSON. It holds an id, a name, a publish window as
 * strings, type and offer ints, and the list of screens.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.tutorial.ScreenData;

import java.util.List;

public class Tutorial {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("datePublishFrom")
    private String datePublishFrom;

    @Expose
    @SerializedName("datePublishTo")
    private String datePublishTo;

    @SerializedName("tutorialType")
    private int tutorialType;

    @SerializedName("offer")
    private int offer;

    /**
     * Explicitly null, so a missing tutorialScreens key gives null, not an empty list.
     */
    @Expose
    @SerializedName("tutorialScreens")
    private List<ScreenData> tutorialScreens = null;

    public Integer getId() {
        return id;
    }

    public String getDatePublishFrom() {
        return datePublishFrom;
    }

    public List<ScreenData> getTutorialScreens() {
        return tutorialScreens;
    }

    public String getName() {
        return name;
    }

    public String getDatePublishTo() {
        return datePublishTo;
    }

    public int getTutorialType() {
        return tutorialType;
    }

    public int getOffer() {
        return offer;
    }
}
