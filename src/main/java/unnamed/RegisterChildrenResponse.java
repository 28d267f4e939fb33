/*
 * Adds to BaseResponse a nested Kid with getters only, so its values are exactly what Gson parsed;
 * response stays null when that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the kid register answer: the kid as the server stored it, under "response".
 */
public class RegisterChildrenResponse extends BaseResponse {

    @SerializedName("response")
    private Kid response;

    public Kid getResponse() {
        return response;
    }

    public static class Kid {
        /**
         * A missing id or avatar reads as 0, since both are primitive ints, while a missing name
         * or birthDate reads as null.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("birthDate")
        private String birthDate;

        @SerializedName("avatar")
        private int avatar;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public int getAvatar() {
            return avatar;
        }
    }
}
