package unnamed;

/**
 * The outcome of a favourite-restaurant change; it succeeds when the server accepted it.
 */
public class AddressResult extends ResultEvent<AddressData> {

    public AddressResult(AddressData address) {
        super(address, address != null && address.isFavoriteAdded());
    }

    /**
     * Whether the server accepted the new favourite restaurant.
     */
    public boolean isFavoriteAdded() {
        return getData() != null && getData().isFavoriteAdded();
    }
}
