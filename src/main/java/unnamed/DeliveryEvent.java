/*
 * Carries a DeliveryModel as a ResultEvent that always reports success.
 */
package unnamed;

public class DeliveryEvent extends ResultEvent<DeliveryModel> {
    public DeliveryEvent(DeliveryModel data) {
        super(data, true);
    }
}
