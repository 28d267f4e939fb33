package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the combo news answer: "OK" as status and, under data.myCombo.names, the names
 * to show.
 */
public class MyComboNewsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("myCombo")
        private Names myCombo;

        public Names getMyCombo() {
            return myCombo;
        }
    }

    public static class Names {

        @SerializedName("names")
        private ArrayList<String> names;

        public ArrayList<String> getNames() {
            return names;
        }
    }
}
