/*
 * Request body reporting a device's progress in one tutorial as tutorial id, status and position
 * ints, each set through a setter. Ints that are never set are sent as 0, because primitives are
 * always serialized.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TutorialProgressBody {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("tutorialId")
    private int tutorialId;

    @SerializedName("status")
    private int status;

    @SerializedName("position")
    private int position;


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTutorialId(int tutorialId) {
        this.tutorialId = tutorialId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
