/*
 * Lazily built singleton that maps profile offer-type codes to shared OfferStyle instances and
 * falls back to a new BronzeOfferStyle for unknown codes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ProfileOfferStyleFactory {

    private static final Map<Integer, OfferStyle> styles = new HashMap<>();
    private static ProfileOfferStyleFactory instance = null;

    protected ProfileOfferStyleFactory() {

    }

    /**
     * The static map is filled only on the first call, in the block that creates the instance;
     * codes 1, 2, 3, 5 and -1 each get their own BronzeOfferStyle object.
     */
    public static ProfileOfferStyleFactory getInstance() {
        if (instance == null) {
            instance = new ProfileOfferStyleFactory();
            styles.put(2, new BronzeOfferStyle());
            styles.put(1, new BronzeOfferStyle());
            styles.put(3, new BronzeOfferStyle());
            styles.put(5, new BronzeOfferStyle());
            styles.put(4, new BronzeOfferStyle2());
            styles.put(7, new RestaurantOfferStyle());
            styles.put(6, new TieInOfferStyle());
            styles.put(-1, new BronzeOfferStyle());
            styles.put(199, new EmptyOfferStyle());
        }
        return instance;
    }

    /**
     * A known code returns its cached instance, while an unknown code, for example 8, gets a fresh
     * BronzeOfferStyle on every call.
     */
    public OfferStyle getStyle(int offerType) {
        if (styles.get(offerType) == null) {
            return new BronzeOfferStyle();
        }
        return styles.get(offerType);
    }
}
