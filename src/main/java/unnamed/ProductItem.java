package unnamed;

/**
 * The product a unique offer code was issued for. The id the server gives is the code itself.
 */
public class ProductItem {

    private String id;
    private String name;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The code to show as QR: the id the server issued.
     */
    public String getCode() {
        return id;
    }

    /**
     * The text the offer detail shows and draws as QR once the code is issued: the code itself.
     */
    public String getMessage() {
        return id;
    }
}
