package unnamed;

/**
 * Marks a host that can show MyMcDonaldsOffersFragment; the fragment checks its context against
 * it on attach.
 */
public interface OfferCallback {
    void openMyMcDonalds();
}
