/*
 * Holds an id, a name and an enabled flag that Gson fills from the matching keys; ProfileModel
 * keeps a list of these under "favorites".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one legal or preference answer in the profile.
 */
public class PreferenceEntry {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * A missing key leaves this false and id at 0, the primitive defaults.
     */
    @SerializedName("enabled")
    private boolean enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
