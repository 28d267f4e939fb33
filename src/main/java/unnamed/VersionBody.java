/*
 * Request body pairing a version string with a source label, both set by the constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VersionBody {

    @SerializedName("version")
    private String version;

    @SerializedName("source")
    private String source;

    public VersionBody(String version, String source) {
        this.version = version;
        this.source = source;
    }
}
