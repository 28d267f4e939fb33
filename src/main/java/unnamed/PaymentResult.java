package unnamed;

/**
 * The outcome of a favourite-restaurant change; it succeeds when the server accepted it.
 */
public class PaymentResult extends ResultEvent<PaymentData> {

    public PaymentResult(PaymentData payment) {
        super(payment, payment != null && payment.isFavoriteAdded());
    }

    /**
     * Whether the server accepted the new favourite restaurant.
     */
    public boolean isFavoriteAdded() {
        return getData() != null && getData().isFavoriteAdded();
    }
}
