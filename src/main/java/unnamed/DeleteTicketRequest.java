package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the ticket delete call: the ticket's id.
 */
public class DeleteTicketRequest {

    @SerializedName("id")
    private String id;

    public DeleteTicketRequest(String id) {
        this.id = id;
    }
}
