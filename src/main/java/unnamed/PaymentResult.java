package unnamed;

/**
 * One payment; success is always true.
 */
public class PaymentResult extends ResultEvent<PaymentData> {

    public PaymentResult(PaymentData payment) {
        super(payment, true);
    }
}
