package unnamed;

/**
 * One payment; success is always true.
 */
public class PaymentResult extends ResultEvent<PaymentData> {

    public PaymentResult(PaymentData payment) {
        super(payment, true);
    }

    /**
     * Whether the server accepted the new favourite restaurant.
     */
    public boolean isFavoriteAdded() {
        return getData() != null && getData().isFavoriteAdded();
    }
}
