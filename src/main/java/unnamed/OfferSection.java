package unnamed;

/**
 * Encapsulates a model that represents the name of a section of offers. This may
 * be default or restaurant related.
 */
public abstract class OfferSection {

    /**
     * Section name. It is empty for the default section and the restaurant name for restaurant
     * sections.
     */
    protected String key;

    public OfferSection(String key) {
        this.key = key;
    }
}
