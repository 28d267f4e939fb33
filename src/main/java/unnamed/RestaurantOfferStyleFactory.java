/*
 * Lazily built singleton that maps restaurant offer-type codes to shared OfferStyle instances,
 * with a new BronzeOfferStyle for unknown codes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RestaurantOfferStyleFactory {

    private static final Map<Integer, OfferStyle> styles = new HashMap<>();
    private static RestaurantOfferStyleFactory instance = null;

    protected RestaurantOfferStyleFactory() {
    }

    /**
     * The static map is filled only on the first call; codes 0 and 105 each get their own
     * BronzeOfferStyle, and code 3 maps to SilverBlackOfferStyle.
     */
    public static RestaurantOfferStyleFactory getInstance() {
        if (instance == null) {
            instance = new RestaurantOfferStyleFactory();
            styles.put(-2, new PlainOfferStyle());
            styles.put(0, new BronzeOfferStyle());
            styles.put(1, new SilverOfferStyle());
            styles.put(2, new GoldOfferStyle());
            styles.put(60, new BronzeOfferStyle2());
            styles.put(100, new RestaurantOfferStyle());
            styles.put(101, new TieInOfferStyle());
            styles.put(102, new CompactOfferStyle());
            styles.put(103, new GridOfferStyle());
            styles.put(104, new ListOfferStyle());
            styles.put(105, new BronzeOfferStyle());
            styles.put(199, new EmptyOfferStyle());
            styles.put(3, new SilverBlackOfferStyle());

        }
        return instance;
    }

    /**
     * A known code returns its cached instance; an unknown code such as 50 gets a fresh
     * BronzeOfferStyle on every call.
     */
    public OfferStyle getStyle(int offerType) {
        if (styles.get(offerType) == null) {
            return new BronzeOfferStyle();
        }
        return styles.get(offerType);
    }
}
