package unnamed;

/**
 * Encapsulates a model that represents the name of a section of offers. This is
 * the restaurant specific section.
 *
 */
public class RestaurantOfferSection extends OfferSection {

    public RestaurantOfferSection(String key) {
        // The presenter passes the restaurant name as the key.
        super(key);
    }
}
