package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the photo upload and delete answers: the result code and, under "data", the url
 * of the profile photo now stored.
 */
public class PhotoResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("photoUrl")
        private String photoUrl;

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
