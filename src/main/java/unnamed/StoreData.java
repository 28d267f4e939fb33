package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the landing promotion payload: the page to open.
 */
public class StoreData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
