/*
 * Lazily creates one registry and fills a static map from loyalty id to offer style, with ids 0 to
 * 4 mapped to the bronze, silver, gold, silver-black and new-black styles. getStyle returns null
 * for any other id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class OfferStyleRegistry {

    private static final Map<Integer, OfferStyle> styles = new HashMap<>();
    private static OfferStyleRegistry instance = null;

    protected OfferStyleRegistry() {
    }

    public static OfferStyleRegistry getInstance() {
        // The map is filled in the same step that creates the instance, so styles exist only after
        // the first getInstance call.
        if (instance == null) {
            instance = new OfferStyleRegistry();
            styles.put(0, new BronzeOfferStyle2());
            styles.put(1, new SilverOfferStyle());
            styles.put(2, new GoldOfferStyle());
            styles.put(3, new SilverBlackOfferStyle());
            styles.put(4, new NewBlackOfferStyle());
        }
        return instance;
    }

    public OfferStyle getStyle(int loyaltyId) {
        return styles.get(loyaltyId);
    }

}
