/*
 * Mirrors the saved-combos JSON for Gson: a status string and a data object whose combos list
 * holds one Combo per saved combo, which MyComboMapper turns into MyCombo objects. Every field is
 * a boxed number, string or object, so a key missing from the answer reads back as null, not zero.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the saved-combos answer: "OK" as status and, under data.combos, one entry per
 * combo with the products as they were saved (product1 main, product2 and product3 sides).
 */
public class MyComboResponse {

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
        /**
         * Null when the key is absent; MyComboMapper then returns an empty list, the same as for
         * an empty array.
         */
        @SerializedName("combos")
        private List<Combo> combos;

        public List<Combo> getCombos() {
            return combos;
        }
    }

    public static class Combo {
        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        @SerializedName("product1")
        private Integer product1;

        @SerializedName("product2")
        private Integer product2;

        /**
         * Null for a combo of two products; it becomes the combo's second side as is.
         */
        @SerializedName("product3")
        private Integer product3;

        /**
         * May be null; the mapper then keeps the combo's own empty extras list.
         */
        @SerializedName("extras")
        private List<String> extras;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getProduct1() {
            return product1;
        }

        public Integer getProduct2() {
            return product2;
        }

        public Integer getProduct3() {
            return product3;
        }

        public List<String> getExtras() {
            return extras;
        }
    }
}
