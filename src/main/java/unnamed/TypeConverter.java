/*
 * Converts an Object to a requested wrapper type, parsing its string form for String, Integer,
 * Long, Float, Double and Boolean, and passing other types through only when the value is already
 * an instance. A non-null default wins when the value is null or parsing throws. Without one, a
 * null value gives null and a failed parse gives the type's zero-like fallback.
 */
package unnamed;

/*
 *  tipo  |  castOrDefault(null)      | castOrDefault(");DROP TABLE...;")
 *  ------|---------------------------|--------------------------------------
 * String |  null                     |  ");DROP TABLE...;"
 * Int    |  null                     |  0
 * Boolean|  null                     |  false
 * Otros  |  null                     |  null
 * ------------------------------------------------------------------------------
 * Considera que si el valor ES NULL-> EL VALOR POR DEFECTO (SI EXISTE) SE RETORNA.
 *
 */
public final class TypeConverter {
    private TypeConverter() {}
    /**
     * Same as castOrDefault with no default, so a failed parse yields the fallback; for example,
     * cast("abc", Integer.class) gives 0.
     */
    public static <T> T cast(Object value, Class<T> type) {
        return castOrDefault(value, type, null);
    }
    public static <T> T castOrDefault(Object value, Class<T> type, T defaultValor) {
        Object casted = null;
        // Checked first, so a null value with a default returns that default without reaching any
        // branch.
        if ((value == null && defaultValor != null)) return defaultValor;
        if (String.class.isAssignableFrom(type)) {
            // Each branch stores its fallback before the try; if parsing throws and there is no
            // default, that fallback is what reaches the return.
            casted = "";
            try {
                if (value != null){
                    casted = value.toString();
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                // a failed conversion prefers the given default over the fallback
                if (defaultValor != null) return defaultValor;
            }
        } else if (Integer.class.isAssignableFrom(type)) {
            casted = 0;
            try {
                if (value != null){
                    // Example: "12" gives 12, while "12.5" throws and yields 7 with default 7, or
                    // 0 without a default.
                    casted = Integer.parseInt(value.toString());
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                if (defaultValor != null) return defaultValor;
            }
        } else if (Long.class.isAssignableFrom(type)) {
            casted = 0l;
            try {
                if (value != null){
                    casted = Long.parseLong(value.toString());
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                if (defaultValor != null) return defaultValor;
            }
        } else if (Float.class.isAssignableFrom(type)) {
            casted = 0f;
            try {
                if (value != null){
                    casted = Float.parseFloat(value.toString());
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                if (defaultValor != null) return defaultValor;
            }
        } else if (Double.class.isAssignableFrom(type)) {
            casted = 0d;
            try {
                if (value != null){
                    casted = Double.parseDouble(value.toString());
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                if (defaultValor != null) return defaultValor;
            }
        } else if (Boolean.class.isAssignableFrom(type)) {
            casted = false;
            try {
                if (value != null){
                    // parseBoolean never throws: only "true", in any letter case, gives true, and
                    // all else gives false.
                    casted = Boolean.parseBoolean(value.toString());
                } else {
                    casted = null;
                }
            } catch (Exception e) {
                if (defaultValor != null) return defaultValor;
            }
        } else if (value!=null && type.isAssignableFrom(value.getClass())) {
            casted = value;
        }
        // Non-null results are cast unchecked to T; otherwise the default, which may be null, is
        // returned.
        return casted != null ? (T)casted : defaultValor != null ? defaultValor : null;
    }
}
