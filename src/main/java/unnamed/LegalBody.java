/*
 * Request body naming a legal document type and its version. The version is a double, so it
 * serializes as a JSON number.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LegalBody {

    @SerializedName("typeLegal")
    private int typeLegal;

    @SerializedName("versionLegal")
    private double versionLegal;

    public LegalBody(int type, double version) {
        this.typeLegal = type;
        this.versionLegal = version;
    }

}
