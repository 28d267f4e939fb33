package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for converting between lists of integers and comma-separated text.
 */
public class IntegerListHelper {

    /**
     * Parse a list of integers from a comma separated string.
     */
    public static List<Integer> parseIntList(String value) {
        List<Integer> values = new ArrayList<Integer>();

        if (!TextUtils.isEmpty(value)) {
            // split drops trailing empty entries, so "1,2," yields two items and an empty list
            // never results from a final comma alone.
            String[] items = value.split(",");
            for (String item : items) {
                int code = CastUtils.castOrDefault(item.trim(), Integer.class, -33);
                if (code != -33) { // -33 marks entries that could not be parsed
                    // An entry that really is -33 is dropped too, so -33 cannot round-trip through
                    // this parser.
                    values.add(code);
                }
            }
        }

        return values;
    }

    /**
     * Join a list of integers into a comma separated string.
     */
    public static String joinIntList(List<Integer> values) {
        StringBuilder b = new StringBuilder();

        // Null or empty input yields "", which parseIntList reads back as an empty list.
        if (values != null && values.size() > 0) {
            for (Integer value : values) {
                b.append(value.intValue());
                b.append(',');
            }

            // Drops the comma after the last number; for example [4, 5] gives "4,5".
            b.deleteCharAt(b.length() - 1);
        }

        return b.toString();
    }
}
