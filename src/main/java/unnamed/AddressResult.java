package unnamed;

/**
 * One address; success is always true.
 */
public class AddressResult extends ResultEvent<AddressData> {

    public AddressResult(AddressData address) {
        super(address, true);
    }

    /**
     * Whether the server accepted the new favourite restaurant.
     */
    public boolean isFavoriteAdded() {
        return getData() != null && getData().isFavoriteAdded();
    }
}
