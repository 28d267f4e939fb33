package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the tickets answer: the result code, the status code (100 when the list is valid)
 * and the user's tickets, oldest first.
 */
public class GetTicketsResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("tickets")
    private List<Ticket> tickets;

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * One ticket. status is a StatusFactory code; level is the loyalty level the account had once
     * the ticket was counted, null when the server did not record one.
     */
    public static class Ticket {
        @SerializedName("id")
        private String id;

        @SerializedName("number")
        private String number;

        @SerializedName("date")
        private String date;

        @SerializedName("store")
        private String store;

        @SerializedName("amount")
        private String amount;

        @SerializedName("status")
        private int status;

        @SerializedName("level")
        private Integer level;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDate() {
            return date;
        }

        public String getStore() {
            return store;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public Integer getLevel() {
            return level;
        }
    }
}
