package unnamed;

/**
 * The outcome of setting the favourite restaurant.
 */
public class PaymentData {

    private boolean favoriteAdded;

    public PaymentData(boolean favoriteAdded) {
        this.favoriteAdded = favoriteAdded;
    }

    public boolean isFavoriteAdded() {
        return favoriteAdded;
    }
}
