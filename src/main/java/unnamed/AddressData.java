package unnamed;

/**
 * The outcome of setting the favourite restaurant of a bronze user.
 */
public class AddressData {

    private boolean favoriteAdded;

    public AddressData(boolean favoriteAdded) {
        this.favoriteAdded = favoriteAdded;
    }

    public boolean isFavoriteAdded() {
        return favoriteAdded;
    }
}
