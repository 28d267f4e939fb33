/*
 * Holds the four values of a ticket typed in the form, which Gson writes under the keys given by
 * each field's annotation; the object starts empty and is filled through the setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the ticket form call: the ticket's date, restaurant, amount and number.
 */
public class TicketFormularyRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("store")
    private String store;

    @SerializedName("amount")
    private String amount;

    @SerializedName("number")
    private String number;

    public void setDate(String date) {
        this.date = date;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Every field stays null until its setter runs.
     */
    public TicketFormularyRequest() {
    }
}
