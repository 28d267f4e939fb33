package unnamed;

/**
 * Encapsulates a model that represents the name of a section of offers. This is
 * the default section.
 *
 */
public class DefaultOfferSection extends OfferSection {

    public DefaultOfferSection() {
        // The empty key marks the default section.
        super("");
    }

}
