package unnamed;

/**
 * Conversions of text values that fall back to a default instead of throwing.
 */
public class CastUtils {

    /**
     * Parses value as the given number type; fallback when value is null or not a number of that
     * type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T castOrDefault(String value, Class<T> type, T fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            if (type == Integer.class) {
                return (T) Integer.valueOf(value);
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return fallback;
    }
}
